/*
 * Verifies the user's identity before cancelling the account. initData puts the stored user's
 * account into the phone label. The get-code button posts that account to the gateway to request a
 * code, and confirm posts the account with the typed code to cancel. After a successful code
 * request, the shared time field is set to ZLConstants.MAXTIME and TimeThread starts; it lowers
 * the field each second and posts message 0 so mHandler calls setCodeText on the UI thread. The
 * cancel result opens the success or the fail screen with request code 1, and onActivityResult
 * closes this screen when that child returns result 1.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 注销帐号验证
 */

public class CancelAccountAuthActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.white_back)
    TextView mGetCode;
    @BindView(R.id.action_confirm)
    ImageView mIvLogo;
    @BindView(R.id.ll_sign_success)
    TextView mPhone;
    @BindView(R.id.tv_action_selection)
    CleanEditText mVerificationCode;
    @BindView(R.id.action_pic)
    TextView tvConfirm;


    /**
     * Account string taken from the stored user. It stays null when no user is stored and is sent
     * as "account" in both gateway requests.
     */
    private String account;
    /**
     * Seconds left in the resend countdown. 0 means the get-code button is ready; TimeThread
     * writes it and setCodeText reads it.
     */
    private int time = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setCodeText();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.cancel_account_auth);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("验证身份");
        mIvLogo.setImageResource(ZLConfig.getAppLogo());
        User user = SharedUtils.getUser(this);
        if (user != null) {
            account = user.getUser_account();
            mPhone.setText(account);
        }

        // The get-code button starts enabled with its selector colours, the same state setCodeText
        // restores when time reaches 0.
        mGetCode.setEnabled(true);
        mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity, com.solnevex.login.R.color.tick_text_selector));
        tvConfirm.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_tick_shape_selector));
        tvConfirm.setEnabled(true);
    }

    @OnClick({R.id.back, R.id.tv_confirm, R.id.get_code})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.login.R.id.tv_confirm) {
            getCancelAccount();
        } else if (view.getId() == com.solnevex.login.R.id.get_code) {
            super.limitClick(view);
            // A code is requested only when the displayed account passes the China phone check;
            // otherwise the click does nothing.
            if (StringUtils.isChinaPhoneLegal(mPhone.getText().toString())) {
                getVerificationCode();
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/user/getCancelAccountCode");
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // Setting time and calling setCodeText at once disables the button before the
                // first tick. For example, if MAXTIME were 60, the label shows 60 at once and 59 a
                // second later.
                time = ZLConstants.MAXTIME;
                setCodeText();
                new TimeThread().start();
                // Makes the code field editable and focused so the received code can be typed
                // straight away.
                mVerificationCode.setFocusable(true);
                mVerificationCode.setFocusableInTouchMode(true);
                mVerificationCode.requestFocus();
            }
        });
    }

    /**
     * 注销帐号
     */
    private void getCancelAccount() {
        String code = mVerificationCode.getText().toString();
        // An empty code stops here with a toast and sends no request.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.toast("请填写验证码");
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/user/getCancelAccount");
        Map<String, Object> params = new HashMap<>();
        SharedUtils.getUser(this);
        params.put("account", account);
        params.put("code", code);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                Intent intent = new Intent(mActivity, CancelAccountSuccessActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onError(NetBean error) {
                // Response code 81913 opens CancelAccountFailActivity and passes repData as the
                // "data" extra for it to list. Any other error falls back to the callback's
                // default handling.
                if(error.getRepCode() == 81913){
                    Intent intent = new Intent(mActivity, CancelAccountFailActivity.class);
                    intent.putExtra("data",error.getRepData());
                    startActivityForResult(intent, 1);
                }else {
                    super.onError(error);
                }
            }
        });
    }


    /**
     * 设置验证码文本
     */
    private void setCodeText() {
        // A positive time shows the already-sent text, then the seconds and ")s", and disables the
        // button. Zero restores the get-code text, the enabled state and the selector colour.
        if (time > 0) {
            mGetCode.setText(getString(com.solnevex.login.R.string.already_send) + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(ContextCompat.getColor(mActivity, com.solnevex.login.R.color.login_uncheck));
        } else {
            mGetCode.setText(getResources().getString(com.solnevex.login.R.string.get_code));
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity, com.solnevex.login.R.color.tick_text_selector));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result 1 closes this screen. CancelAccountFailActivity sets
        // result 1 when its back button is pressed.
        if(requestCode == 1 && resultCode == 1){
            finish();
        }
    }

    /**
     * 倒计时线程
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // Loops until time reaches 0, sleeping one second before each decrement and posting
            // message 0 for a redraw. An interrupt is printed and the loop carries on.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    time--;
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
