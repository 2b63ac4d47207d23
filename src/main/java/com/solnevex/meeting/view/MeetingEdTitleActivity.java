/*
 * Short-text editor reused for two fields picked by the 'type' extra: 11 sets the title heading
 * and hint, and any other value sets the address ones. Input is capped at 60 characters. initData
 * loads the incoming 'title' extra, the remaining-character counter and the save button's enabled
 * state, then opens the keyboard. A watcher from initWidget keeps the counter and the button
 * current while typing. limitClick ends the screen, returning RESULT_OK with the unchanged launch
 * intent on back, or the edited text under 'title' with 'type' as the result code on save.
 */
package com.solnevex.meeting.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.meeting.R;
import com.solnevex.meeting.R2;

public class MeetingEdTitleActivity extends BaseActivity {

    @BindView(R2.id.back)
    LinearLayout mLlBack;
    @BindView(R2.id.back_text)
    TextView mTvBack;
    @BindView(R2.id.back_iv)
    ImageView mIvBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.edit_name)
    CleanEditText mEditName;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    /**
     * Launch intent, sent back as the result data.
     */
    Intent intent;
    /**
     * Counter budget and watcher limit; the filter and the click check use the literal 60 and must
     * match it.
     */
    private int num = 60;
    private int mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.meeting_ed_template_title);
    }
    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        intent = getIntent();
        // Caps typed, pasted and setText input at 60 characters.
        mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        mTvTip.setText("" + num);
        mEditName.setNeedBomLine(false);
        if (intent != null) {
            String name = intent.getStringExtra("title");
            mType = intent.getIntExtra("type",0);

            mEditName.setText(name);
            int length = mEditName.getText().length();
            // For example, a 12-character address leaves 60 - 12 = 48 on the counter.
            int number = num - length;
            mTvTip.setText(number + "");
            // Only 11 is special; the 0 from a missing extra also takes the address branch.
            if(mType == 11) {
                mTitle.setText("会议标题");
                if (StringUtils.isEmpty(name)) {
                    mEditName.setHint("请输入会议标题");
                }
            }else {
                mTitle.setText("会议地址");
                if (StringUtils.isEmpty(name)) {

                    mEditName.setHint("请输入会议地址");
                }
            }
            mEditName.setSelection(name.length());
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
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Held for afterTextChanged, which follows this call for the same edit.
                temp = s;
                if(s.length() > 0){
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                    mMore.setEnabled(true);
                }else {
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                    mMore.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = num - s.length();
                mTvTip.setText("" + number);
                selectionStart = mEditName.getSelectionStart();
                selectionEnd = mEditName.getSelectionEnd();
                // If the text exceeds 60, the span from one before the selection start to the
                // selection end is deleted, and the text is set again. For example, with the
                // cursor at 61 the character at index 60 is dropped.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEditName.setText(s);
                    mEditName.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    @OnClick({R2.id.back, R2.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.more) {
            String mContent  = mEditName.getText().toString();
            // Text longer than 60 keeps the screen open and shows a toast.
            if(mContent.length() > 60){
                ToastUtils.toast("内容输入不能超过60字！");
            }else {
                KeyBoardUtils.closeKeybord(mEditName, this);
                intent.putExtra("title", mEditName.getText().toString());
                // The result code is the 'type' value, such as 11; without the extra it is 0,
                // equal to RESULT_CANCELED.
                setResult(mType, intent);
                finish();
            }

        }
    }

    /**
     * 是否模拟掉出软盘
     */
    private void setShowBom() {
        // Opens the keyboard on the editor when it is shown, otherwise hides it.
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

}
