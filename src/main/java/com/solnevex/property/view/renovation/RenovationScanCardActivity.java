/*
 * Lets the user type a licence number and, on save, asks the server for that licence's details. A
 * successful reply returns the number to the calling screen as the "number" extra with RESULT_OK.
 * The header is reused as a Cancel/Save bar. Save stays disabled and greyed until the field holds
 * at least one character. The keyboard is opened during setup and closed on cancel, save and
 * destroy.
 */
package com.solnevex.property.view.renovation;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.ToastUtils;

/**
 * 关联装修出入证
 */

public class RenovationScanCardActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout mLlBack;
    @BindView(R.id.back_text)
    TextView mTvBack;
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.more)
    TextView mMore;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_renovation_scan_card);
    }

    @Override
    protected void initData() {
        super.initData();
        // Save starts disabled to match the empty field. The text watcher below keeps the two in
        // step afterwards.
        mMore.setText(getResources().getString(R.string.save));
        // Hiding the back arrow leaves only the Cancel text on the left control.
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        mTitle.setText("添加关联许可证编号");
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.unable_blue));
        setShowBom();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Runs on every edit. Any non-empty text, including spaces only, enables Save; clearing
        // the field disables it again.
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                }else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));

                }
            }
        });
    }

    @OnClick({R.id.back,R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            // The keyboard is hidden before either leaving or sending, since the field still has
            // focus.
            KeyBoardUtils.closeKeybord(mEditName, this);
            finish();
        } else if (v.getId() == R.id.more) {
            //完成
            KeyBoardUtils.closeKeybord(mEditName, this);
            getLicenceDetails();
        }
    }

    /**
     * 提交绑定
     */
    private void getLicenceDetails() {
        // The typed code is sent unchanged as licence_code in a GET query.
        String url = SolneVexConfig.getApiUrl("/api/VisitorConstructionApply/GetLicenceDetailsAsync");
        HttpParams params = new HttpParams();
        params.put("licence_code", mEditName.getText().toString());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("添加许可证成功！");
                // The number passed back is read from the field again when the reply arrives.
                String number = mEditName.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("number", number);
                // The caller reads the code from the "number" extra when it receives RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onError(NetBean error) {
                // On failure the server's message is shown and the screen stays open for another
                // try.
                ToastUtils.toast(error.getRepMsg());
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        }, true);
    }

    /**
     * 底部布局显示
     */
    private void setShowBom() {
        // Opens the keyboard for the field only when the field is visible; otherwise it makes sure
        // the keyboard is closed.
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the keyboard again here covers exits that bypass the back and save handlers.
        KeyBoardUtils.closeKeybord(mEditName, this);
    }


}
