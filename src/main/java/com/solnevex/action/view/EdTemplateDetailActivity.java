/*
 * Edits an event template name. The screen opens with the name passed in under the class's simple
 * name, with the cursor at its end and the keyboard shown. The next-step button is enabled only
 * while the text is non-empty, both at start and after every change. Back returns the launching
 * intent with RESULT_OK and its extra unchanged, while next step writes the typed name into that
 * intent and finishes with result code ACTIVITY_EDTEMPLATEDETAIL.
 */
package com.solnevex.action.view;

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

/************
 * 活动模板_模板详情
 *
 *************/
public class EdTemplateDetailActivity extends BaseActivity {
    /**
     * 活动模板
     */
    public static final int ACTIVITY_EDTEMPLATEDETAIL = 0x000e;
    @BindView(R.id.back)
    LinearLayout mLlBack;
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.back_text)
    TextView mTvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.more)
    TextView mMore;
    /**
     * Holds the launching intent, which is reused as the result intent, so the caller gets back
     * any extras it sent.
     */
    Intent intent;
    @Override
    public void setRootView() {
        setContentView(R.layout.action_ed_template_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.next_step));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        mTitle.setText(getResources().getString(R.string.action_detail));
        intent = getIntent();
        if (intent != null) {
            String name=intent.getStringExtra(EdTemplateDetailActivity.class.getSimpleName());
            mEditName.setText(name);
            // Places the cursor after the last character of the name.
            mEditName.setSelection(name.length());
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
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same enable rule as in initData, so clearing the field disables next step and
                // typing one character enables it again.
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
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // Cancel still returns RESULT_OK with the original name untouched, so a caller tells
            // the two outcomes apart by result code.
            setResult(RESULT_OK, intent);
            finish();
        }  else if (view.getId() == R.id.more) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            // The name is stored under the same key it was read from.
            intent.putExtra(EdTemplateDetailActivity.class.getSimpleName(),mEditName.getText().toString());
            setResult(ACTIVITY_EDTEMPLATEDETAIL, intent);
            finish();
        }
    }
    private void setShowBom() {
        // Shows the keyboard only when the edit field is visible, and hides it otherwise.
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName,this);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the activity is torn down.
        KeyBoardUtils.closeKeybord(mEditName,this);
        super.onDestroy();
    }

}
