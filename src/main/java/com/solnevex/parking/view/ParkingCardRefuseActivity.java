/*
 * Collects a rejection reason as free text and returns it to the caller. The header is reused: the
 * back icon is hidden and its text reads cancel, while the more view reads save and starts
 * disabled and dimmed. Typing enables save; tapping it with non-empty text finishes with RESULT_OK
 * and the text in an extra keyed by this class's simple name, while back finishes with no result
 * set. The keyboard opens at start when the input is visible and is closed on each way out.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;

public class ParkingCardRefuseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    EditText mEditName;
    @BindView(R.id.not_bar)
    LinearLayout mLlBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_num)
    TextView mMore;
    @BindView(R.id.progressBar)
    ImageView mIvBack;
    @BindView(R.id.item_name)
    TextView mTvBack;

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        mTitle.setText("拒绝原因");
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.unable_blue));

        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Save is enabled by the first non-empty text and stays enabled afterwards, so the click
        // handler checks for empty text itself.
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String longNum = s.toString();
                int num = s.toString().length();
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            finish();
        } else if (view.getId() == R.id.more) {
            String str = mEditName.getText().toString();
            // Empty text neither sets a result nor closes the screen; the keyboard is closed in
            // both cases.
            if (!"".equals(str)) {
                // Callers read the reason using ParkingCardRefuseActivity's simple name as the
                // extra key.
                setResult(RESULT_OK, new Intent().putExtra(ParkingCardRefuseActivity.class.getSimpleName(), str));
                finish();
            }
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    /**
     * 根据输入框是否可见,设置键盘是否弹出
     */
    private void setShowBom() {
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_parking_card_refuse);
    }

    /**
     * Closes the keyboard after the base teardown, which also covers leaving by the system back
     * key, a path that skips limitClick.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.closeKeybord(mEditName, this);
    }
}
