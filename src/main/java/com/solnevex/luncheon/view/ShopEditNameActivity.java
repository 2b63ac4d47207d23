/*
 * Single-field text editor screen. The launching Intent supplies the title, the starting content,
 * an optional input type and a maximum length. A counter shows the characters remaining, and the
 * save button is enabled only while the field is non-empty. Saving returns the text under "result"
 * with RESULT_OK; back finishes without setting a result.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;

/**
 * 编辑姓名
 */

public class ShopEditNameActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_cancel_account)
    ImageView mIvBack;
    @BindView(R.id.radio_ok)
    TextView mMore;
    @BindView(R.id.show_order_detail_rel)
    EditText mEditName;
    @BindView(R.id.return_goods)
    TextView mNumLen;
    @BindView(com.solnevex.luncheon.R.id.iv_simple)
    TextView mTvBack;

    private int mMaxLen;
    private int len = 0;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.shop_edit_name);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(com.solnevex.luncheon.R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(com.solnevex.luncheon.R.string.cancel));
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            mTitle.setText(title);
            //内容
            String content = intent.getStringExtra("content");
            // Callers must pass a "content" extra, since its length is read directly. The save
            // button is enabled only when the content is non-empty; otherwise its state is left as
            // the layout sets it.
            if (content.length() > 0) {
                mEditName.setText(content);
                mEditName.setSelection(mEditName.length());
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.luncheon.R.color.blue_text_selector));
                mMore.setEnabled(true);
            }
            // An input type of -1 (the default when absent) keeps the layout's input type.
            int input = intent.getIntExtra("input", -1);
            if (input != -1) {
                mEditName.setInputType(input);
            }
            // With no "len" extra, 99999999 is used both as the filter limit and as the counter
            // base. With len 20 and content "abc", the counter starts at 17.
            mMaxLen = intent.getIntExtra("len", 99999999);
            len = mMaxLen - content.length();
            mNumLen.setText("" + len);
            mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLen)});//最大输入长度
        }
    }

    /**
     * The watcher recomputes the remaining count on each text change. For example, with a maximum
     * of 20, typing 5 characters shows 15; clearing the field disables save and greys it.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                len = mMaxLen - s.length();
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.luncheon.R.color.blue_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(com.solnevex.luncheon.R.color.unable_blue));
                    mMore.setEnabled(false);

                }
                mNumLen.setText(len + "");

            }
        });

    }

    /**
     * Back finishes with no result. The save button returns the field's text under "result" with
     * RESULT_OK, then finishes.
     */
    @OnClick({com.solnevex.luncheon.R.id.back, com.solnevex.luncheon.R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.more) {
            Intent intent = new Intent();
            intent.putExtra("result", mEditName.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
