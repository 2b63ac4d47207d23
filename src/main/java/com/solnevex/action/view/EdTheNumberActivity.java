/*
 * Lets the user edit a numeric upper limit and hands it back to the screen that launched this one.
 * initData reads the current value from the launching intent, fills the field, sets whether save
 * is enabled and then shows the keyboard. The text watcher from initWidget enables save as soon as
 * text is typed. On cancel, limitClick finishes with RESULT_OK and the unchanged intent; on save,
 * it writes the new value into that same intent and finishes with ACTIVITY_THENUMBER. The value is
 * read and written under the key equal to the class's simple name.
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
import com.solnevex.library.utils.ToastUtils;

public class EdTheNumberActivity extends BaseActivity {

    @BindView(com.solnevex.apex.R.id.end_time)
    ImageView mIvBack;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.logistics_str_id)
    TextView mTvBack;
    @BindView(R.id.search_voice_btn)
    EditText mEditName;
    @BindView(com.solnevex.apex.R.id.tv_add)
    TextView mMore;
    @BindView(com.solnevex.apex.R.id.content)
    TextView mEditNameTip;
    @BindView(com.solnevex.apex.R.id.rl_end_time)
    LinearLayout mLlBack;
    /**
     * The launching intent, kept so the same object can be returned as result data with the edited
     * value put into it.
     */
    Intent intent;
    /**
     * Result code sent on save, distinct from the RESULT_OK sent on cancel, so the caller can tell
     * the two apart.
     */
    public final int ACTIVITY_THENUMBER = 12;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_the_number);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        mTitle.setText(getResources().getString(R.string.action_upper_limit));
        intent = getIntent();
        if (intent != null) {
            // An empty string here leaves the field blank and the save button disabled and greyed.
            String maxNumber = intent.getStringExtra(EdTheNumberActivity.class.getSimpleName());
            int length = maxNumber.length();
            if (length > 0) {
                mMore.setEnabled(true);
                mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                mEditName.setText(maxNumber);
                // Puts the cursor after the last digit; for "500" the selection lands at index 3.
                mEditName.setSelection(maxNumber.length());
            } else {
                mMore.setEnabled(false);
                mMore.setTextColor(getResources().getColor(R.color.unable_blue));
            }

        }
        // Runs after the field is filled, so the keyboard opens on a prefilled input.
        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int length = s.toString().length();
                // A lone "0" is cleared at once, so typing 0 as the first digit leaves the field
                // empty.
                if (length == 1 && text.equals("0")) {
                    mEditName.setText("");
                }
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                }
            }
        });
    }

    @OnClick({com.solnevex.apex.R.id.back, com.solnevex.apex.R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.more) {
            String editString = mEditName.getText().toString();
            // An empty field is saved as an empty string under the same key, with no parsing.
            if ("".equals(editString)) {
                editString = "";
                intent.putExtra(EdTheNumberActivity.class.getSimpleName(), editString);
                setResult(ACTIVITY_THENUMBER, intent);
                finish();
            } else {
                int editInt = Integer.parseInt(editString);
                // Inclusive range: "10000" is returned to the caller, while "10001" only shows a
                // toast and the screen stays open.
                if (editInt >= 0 && editInt <= 10000) {
                    intent.putExtra(EdTheNumberActivity.class.getSimpleName(), mEditName.getText().toString());
                    setResult(ACTIVITY_THENUMBER, intent);
                    finish();
                } else {
                    ToastUtils.toast("输入不合法");
                }
            }
            // Runs on every save click, including the out-of-range case where the activity stays
            // open.
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    /**
     * Shows the soft keyboard when the input field is visible and hides it otherwise.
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
        KeyBoardUtils.closeKeybord(mEditName, this);
    }
}
