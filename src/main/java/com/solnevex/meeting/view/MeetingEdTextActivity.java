/*
 * Text editor screen that receives a starting text in the 'title' extra, caps it at 1000
 * characters and returns it to the caller. initData sets the toolbar, the length filter, the
 * remaining-character counter and the enabled state of the more button from the extras, then opens
 * the keyboard. The watcher added in initWidget keeps the counter and the button in step while the
 * user types. limitClick finishes the screen: back returns RESULT_OK with the received intent, and
 * more returns the edited text under 'title' with the 'type' extra as the result code.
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

public class MeetingEdTextActivity extends BaseActivity {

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
     * Launch intent, reused as the result data so the caller gets its own extras back.
     */
    Intent intent;
    /**
     * Budget for the counter and the watcher's check; the filter and the click check repeat 1000
     * as a literal.
     */
    private int num = 1000;
    private int mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.meeting_ed_template_text);
    }
    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.next_step));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        mTitle.setText("会议简介");
        // LengthFilter caps typed, pasted and setText input at 1000 characters.
        mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        mTvTip.setText("" + num);
        mEditName.setNeedBomLine(false);
        intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("title");
            mType = intent.getIntExtra("type",0);

            mEditName.setText(name);
            mEditName.setSelection(mEditName.getText().length());
            // The counter shows the characters left; for example, a 40-character text gives 1000 -
            // 40 = 960.
            int length = mEditName.getText().length();
            int number = num - length;
            mTvTip.setText(number + "");
            if(StringUtils.isEmpty(name)){

                mEditName.setHint("请输入会议简介");
            }
            // The more button starts enabled only for non-empty incoming text; the watcher takes
            // over after that.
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
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored for afterTextChanged, which TextWatcher calls after onTextChanged for the
                // same edit.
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
                // When the text is over budget, the span from one before the selection start to
                // the selection end is cut, and then the text is set again. For example, with the
                // cursor at 1001 the character at index 1000 is removed.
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
            if(mContent.length() > 1000){
                ToastUtils.toast("内容输入不能超过1000字！");
            }else {
                KeyBoardUtils.closeKeybord(mEditName, this);
                intent.putExtra("title", mEditName.getText().toString());
                // The 'type' extra becomes the result code; with no extra it is 0, the same as
                // RESULT_CANCELED.
                setResult(mType, intent);
                finish();
            }

        }
    }

    /**
     * 是否模拟掉出软盘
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
        // Hides the soft keyboard before the base class tears the screen down.
        KeyBoardUtils.closeKeybord(mEditName, this);
        super.onDestroy();
    }
}
