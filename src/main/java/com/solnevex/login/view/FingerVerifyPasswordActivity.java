/*
 * Asks for the account password before turning on fingerprint login. The confirm button is enabled
 * only while the password field has text. Confirm posts the text as user_pwd to CheckUserPwd. On
 * success the stored user gets the password and openFingerAuth set, is saved through
 * addAndUpdateFingerAuth and under the "finger_user" key, and the screen closes. Back finishes,
 * and forget-password opens ResetPasswordActivity.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

/**
 * 指纹验证密码
 */
public class FingerVerifyPasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sign_end_time)
    CleanEditText mModifyPhoneEt;
    @BindView(R.id.action_pic)
    TextView mTvConfirm;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.finger_verify_password);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("指纹登录验证密码");
        // The confirm button follows every text change. Empty text disables it and sets the unable
        // background, and any character enables it.
        mModifyPhoneEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setBackgroundResource(com.solnevex.login.R.drawable.blue_shape_selector);
                } else {
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setBackgroundResource(com.solnevex.login.R.drawable.blue_unable_shape);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.forget_password, R.id.tv_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.login.R.id.forget_password) {
            startActivity(new Intent(this, ResetPasswordActivity.class));

        } else if (view.getId() == com.solnevex.login.R.id.tv_confirm) {
            checkUserPwd();
        }
    }

    /**
     * 密码验证
     */
    private void checkUserPwd() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/CheckUserPwd");
        HttpParams params = new HttpParams();
        params.put("user_pwd", mModifyPhoneEt.getText().toString(), new boolean[0]);
        // Only onSuccess is overridden, so a failed check goes to HttpCallback's default onError
        // and the screen stays open.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("指纹登录验证成功！");
                // The stored user is reloaded and given the password just accepted. It is then
                // written twice: through addAndUpdateFingerAuth and as a separate "finger_user"
                // object.
                User mUser = SharedUtils.getUser(FingerVerifyPasswordActivity.this);
                mUser.setUser_pwd(mModifyPhoneEt.getText().toString());
                mUser.setOpenFingerAuth(true);
                SharedUtils.addAndUpdateFingerAuth(FingerVerifyPasswordActivity.this, mUser);
                SharedUtils.putObjectToSP(FingerVerifyPasswordActivity.this, mUser, "finger_user");
                finish();
            }
        }, true);
    }
}
