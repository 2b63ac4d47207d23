/*
 * Lets a signed-in user change their password. All three CleanEditText fields report to this
 * activity as their TextWatcher, which enables the save text only while every field holds text. A
 * save click checks that the two new entries match and pass StringUtils.isPassword, then
 * updateUserPwd posts the old password, the new password and the user id. On success, the new
 * password is written into the stored user, any fingerprint-authorization record and the user
 * cache, and the screen closes. A back click finishes the screen, and the forget-password view
 * opens ResetPasswordActivity.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

/**
 * Implementing TextWatcher here lets one onTextChanged recompute the save state whichever of the
 * three fields changed.
 */
public class ModifyPasswordActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_type)
    ImageView mBackIv;
    @BindView(R.id.all_park)
    TextView mBackText;
    @BindView(R.id.edit_name)
    LinearLayout mBack;
    @BindView(R.id.show_order_detail_rel)
    TextView mMore;
    @BindView(R.id.raise_all_chips)
    CleanEditText mOldPassword;
    @BindView(R.id.orange_oval_rl)
    CleanEditText mNewPassword;
    @BindView(R.id.orange_oval)
    CleanEditText mNewPasswordAgain;
    @BindView(R.id.rl_options)
    LinearLayout mForgetPassword;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.modify_password);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.login.R.string.modify_password));
        mBackText.setText(getResources().getString(com.solnevex.login.R.string.cancel));
        // The shared header is reused: the back icon is hidden, the back label reads cancel, and
        // the right-hand text reads save.
        mBackIv.setVisibility(View.GONE);
        mMore.setText(getResources().getString(com.solnevex.login.R.string.save));
    }

    @Override
    protected void initWidget() {
        // The same listener goes on all three fields, so every edit runs onTextChanged with the
        // activity as the single watcher.
        mOldPassword.addTextChangedListener(this);
        mNewPassword.addTextChangedListener(this);
        mNewPasswordAgain.addTextChangedListener(this);
    }

    @OnClick({2131755260, 2131755635, 2131755416})
    @Override
    public void limitClick(View view) {
        // The base class handler runs before the id dispatch below.
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.login.R.id.more) {
            // Matching is checked before format, so "abc123" against "abc124" gives the
            // pwd_not_same toast and sends no request, whatever the format.
            boolean equals = TextUtils.equals(mNewPassword.getText().toString(), mNewPasswordAgain.getText().toString());
            if (equals) {
                // The format rules live in StringUtils.isPassword; a failing value only shows a
                // toast, and the fields keep their text for another try.
                boolean letterDigit = StringUtils.isPassword(this, mNewPassword.getText().toString());
                if (letterDigit) {
                    updateUserPwd();
                } else {
                    ToastUtils.toast(getResources().getString(com.solnevex.login.R.string.bad_password_format));
                }
            } else {
                ToastUtils.toast(getResources().getString(com.solnevex.login.R.string.pwd_not_same));
            }
        } else if (view.getId() == com.solnevex.login.R.id.forget_password) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    /**
     * Present only to satisfy the TextWatcher interface.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads all three fields rather than s. For example, old and new filled but the
        // repeat empty leaves save disabled in the unable_blue colour, and typing one character
        // into the repeat enables it.
        if (mOldPassword.getText().length() > 0 && mNewPassword.getText().length() > 0 && mNewPasswordAgain.getText().length() > 0) {
            mMore.setEnabled(true);
            mMore.setTextColor(getResources().getColorStateList(com.solnevex.login.R.color.blue_text_selector));
        } else {
            mMore.setEnabled(false);
            mMore.setTextColor(getResources().getColor(com.solnevex.login.R.color.unable_blue));
        }
    }

    /**
     * Present only to satisfy the TextWatcher interface.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateUserPwd() {
        // Captured as final so the callback saves the value that was sent, even if the field is
        // edited while the request is in flight.
        final String mNewPwd = mNewPassword.getText().toString();
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateUserPwd");
        HttpParams params = new HttpParams();
        params.put("user_pwd", mOldPassword.getText().toString());
        User user = SharedUtils.getUser(this);
        // user_id is added only when a stored user exists; otherwise the request goes out with
        // just the two passwords.
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        params.put("NewUser_Pwd", mNewPwd);
        // Only onSuccess is overridden, so nothing in this class reacts to a failed request.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The user is re-read from shared storage at success time and given the new
                // password before being written back.
                User mUser = SharedUtils.getUser(ModifyPasswordActivity.this);
                mUser.setUser_pwd(mNewPwd);
                //判断是否有指纹授权
                User mFingerAuthUser = SharedUtils.getFingerAuthList(ModifyPasswordActivity.this, mUser);
                // A fingerprint record matching this user gets the new password both under the
                // "finger_user" key and in the fingerprint list, so both stored copies agree.
                if(mFingerAuthUser != null){
                    mFingerAuthUser.setUser_pwd(mNewPwd);
                    SharedUtils.putObjectToSP(ModifyPasswordActivity.this, mFingerAuthUser, "finger_user");
                    SharedUtils.addAndUpdateFingerAuth(ModifyPasswordActivity.this, mFingerAuthUser);
                }
                // The user cache is updated only after the fingerprint copies, and the screen
                // finishes right after the toast.
                ZLCacheConfig.putUserCache(ModifyPasswordActivity.this, mUser);
                ToastUtils.toast("修改密码成功！");
                ModifyPasswordActivity.this.finish();
            }
        });
    }
}
