/*
 * Lets the user edit the text of an activity flow and hands it back to the screen that launched
 * it. initData fills the header, copies the text received in the launching intent into the input
 * and sets whether next-step is enabled. initWidget keeps that enabled state in step with every
 * edit. limitClick ends the screen: back returns the received intent untouched with RESULT_OK,
 * while next-step writes the edited text into that same intent and returns result code 13. The
 * keyboard is opened when the screen starts and closed on each exit path and again in onDestroy.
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
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;

/**
 * 编辑活动流程Activity
 */

public class EdTemplateFlowActivity extends BaseActivity {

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
     * Launching intent, kept so limitClick can reuse it as the result; next-step writes into it,
     * so the caller reads the new text under the same key it sent.
     */
    Intent intent;

    /**
     * Result code for a confirmed edit; back returns RESULT_OK instead, so the caller tells the
     * two outcomes apart by code alone.
     */
    public static final int ACTIVITY_EDTEMPLATEFLOW = 13;


    @Override
    public void setRootView() {
        setContentView(R.layout.action_ed_template_flow);

    }

    @Override
    protected void initData() {
        super.initData();
        //设置键名字
        mMore.setText(getResources().getString(R.string.next_step));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        //设置标题名字
        mTitle.setText(getResources().getString(R.string.action_flow));
        intent = getIntent();
        if (intent != null) {
            // The text is read under the class's simple name, the same key limitClick writes the
            // edited text back under.
            String name = intent.getStringExtra(EdTemplateFlowActivity.class.getSimpleName());
            mEditName.setText(name);
            // Puts the cursor after the last character, for example at index 4 for a four-letter
            // name.
            mEditName.setSelection(name.length());
            // An empty text leaves next-step disabled, so the flow cannot be confirmed until
            // something is typed.
            if (name.length() > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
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
                // Runs on each edit and repeats the rule from initData: any text enables
                // next-step, and clearing the field disables it again.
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
            // Back hands back the intent as it was received, without the edited text.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.more) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Overwrites the incoming value, so the result carries only the latest text.
            intent.putExtra(EdTemplateFlowActivity.class.getSimpleName(), mEditName.getText().toString());
            setResult(ACTIVITY_EDTEMPLATEFLOW, intent);
            finish();
        }


    }

    /**
     * Opens the soft keyboard on the input when it is visible, otherwise closes it.
     */
    private void setShowBom() {

        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard once more for the case where the screen is destroyed without going
        // through limitClick.
        KeyBoardUtils.closeKeybord(mEditName, this);

    }


}
