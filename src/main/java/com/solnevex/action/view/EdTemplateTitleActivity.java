/*
 * Lets the user edit an activity title and returns it to the screen that launched it. initData
 * fills the header, copies the title received under the key title into the input and sets whether
 * save is enabled; initWidget keeps that state in step with each edit. limitClick ends the screen:
 * back returns the received intent with RESULT_OK, and save writes the edited title into the same
 * intent and returns result code 11. The keyboard opens on start and is closed on both exit paths.
 */
package com.solnevex.action.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;

/**
 * 编辑活动标题Activity
 */

public class EdTemplateTitleActivity extends BaseActivity {
private int len = 0;
    /**
     * Extra key used in both directions: initData reads the incoming title under it and save
     * writes the edited one back under it.
     */
    public static final String TITLE = "title";
    /**
     * Launching intent, reused as the result so the saved title replaces the value the caller
     * sent.
     */
    Intent intent;
    private User mUser;
    @BindView(R.id.back)
    LinearLayout mLlBack;
    //返回键执行事件文字
    @BindView(R.id.back_text)
    TextView mTvBack;
    //返回键
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    //页面标题
    @BindView(R.id.title)
    TextView mTitle;
    //输入框
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.more)
    TextView mMore;
    /**
     * Result code returned when the title is saved; back returns RESULT_OK instead.
     */
    public final int ACTIVITY_EDTEMPLATETITLE = 11;


    private int mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_ed_template_title);
    }

    @Override
    protected void initData() {
        super.initData();
        //设置键名字
        mMore.setText(getResources().getString(R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        //设置标题名字
        mTitle.setText(getResources().getString(R.string.action_title));
        intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra(TITLE);
            mEditName.setText(name);
            // Moves the cursor to the end of the received title, for example to index 6 for a
            // six-letter title.
            mEditName.setSelection(name.length());
            // A received empty title leaves save disabled until the user types.
            if (name.length() > 0) {
                mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                mMore.setEnabled(true);
            } else {
                mMore.setEnabled(false);
                mMore.setTextColor(getResources().getColor(R.color.unable_blue));
            }
        }
        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit: a non-empty field enables save, an empty one disables it,
                // so an empty title can never be saved.
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                    mMore.setEnabled(false);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Back returns the intent unchanged, so the caller sees its own title again.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.more) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Written into the launching intent, the same object passed to setResult below.
            intent.putExtra(TITLE, mEditName.getText().toString());
            setResult(ACTIVITY_EDTEMPLATETITLE, intent);
            finish();
        }


    }

    /**
     * Shows the soft keyboard on the input when it is visible, otherwise hides it.
     */
    private void setShowBom() {

        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }


}
