/*
 * Shows the signed-in user's account security details and routes each row to the screen that
 * changes it. onResume reloads the user from SharedUtils every time, so changes made in the
 * launched screens show on return. Fingerprint login is shown only when the isAuth flag is set,
 * which happens in requestFingerAuth or after the FINGERCODE activity result. Its on/off state is
 * stored per user through SharedUtils. This activity is the FingerprintController listener, and
 * its callbacks update the shared fingerprint dialog. Unbinding WeChat posts to the gateway and
 * then clears the openId in the stored user.
 */
package com.solnevex.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.login.R;
import com.solnevex.login.utlis.FingerprintController;

@Route(path = "/account/safe")
public class AccountSafeActivity extends BaseActivity implements FingerprintController.FingerAuthListener {

    @BindView(R.id.action_bar)
    ImageView mAccountLevel;
    @BindView(R.id.edit_query)
    TextView mSafeLevel;
    @BindView(R.id.search_button)
    TextView mAccountPhone;
    @BindView(R.id.search_close_btn)
    TextView mAccountBindEmail;
    @BindView(R.id.search_voice_btn)
    TextView mAccountRealNameMore;
    @BindView(R.id.provided_level)
    RelativeLayout mLlFingerAuth;
    @BindView(R.id.ll_account_phone)
    TextView mTvFingerAuth;
    @BindView(R.id.message)
    TextView mAunbandWechat;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Cached by initUserView; the email row uses it to choose between the password check screen
     * and the edit email screen.
     */
    private String mUserEmail;
    /**
     * Request code passed to the fingerprint permission request and matched again in
     * onActivityResult.
     */
    private static final int FINGERCODE = 123;
    /**
     * Built lazily and reused by showOpenFingerAuth; success, error and failure call methods on
     * it, so they expect it to exist already.
     */
    private ZLBaseDialog mZLBaseDialog;
    /**
     * Turns true only when the fingerprint checks pass, and nothing here sets it back to false;
     * setFingerAuth uses it to show or hide the fingerprint row.
     */
    private boolean isAuth = false;
    /**
     * Result code from checkFingerEnable; startFingerAuth and cancelFingerAuth act only when it is
     * 0.
     */
    private int mFingerEnableCode;
    private User mUser;
    /**
     * Taps on the level icon; it is never reset while this instance lives.
     */
    private int count = 0;

    @Override
    public void setRootView() {
        setContentView(R.layout.account_safe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so edits saved by child screens appear; a null user leaves the
        // views as they were.
        mUser = SharedUtils.getUser(this);
        if (mUser != null) {
            initUserView();
            setFingerAuth();
        }
    }

    /**
     * 请求指纹的权利
     */
    private void requestFingerAuth() {
        // Both the permission result and SystemTool.hasFingerprint must be true; otherwise isAuth
        // keeps its earlier value.
        if (PermissionUtils.reqFingerPermission(this, FINGERCODE)) {
            if (SystemTool.hasFingerprint(this)) {
                isAuth = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks the device after the FINGERCODE request returns, whatever resultCode is.
        if (requestCode == FINGERCODE) {
            if (SystemTool.hasFingerprint(this)) {
                isAuth = true;
            }
        }
    }

    private void initUserView() {
        if (mUser != null) {
            mAccountPhone.setText(mUser.getUser_account());
            mUserEmail = mUser.getUser_email();

            // An empty or missing email shows the un_bind resource text instead.
            if (StringUtils.isNotEmpty(mUserEmail)){
                mAccountBindEmail.setText(mUserEmail);
            }else {
                mAccountBindEmail.setText(getResources().getString(R.string.un_bind));
            }

            if (mUser.isIs_authentication()) {
                mAccountRealNameMore.setText("已认证");
            } else {
                mAccountRealNameMore.setText("未认证");
            }
            String safetyLevel = mUser.getSafetyLevel();
            mSafeLevel.setText(safetyLevel);
            // Compares against the localized resource strings; any other value, including null,
            // falls through to the low icon.
            if (getResources().getString(R.string.height).equals(safetyLevel)) {
                mAccountLevel.setImageResource(R.mipmap.hight);
            } else if (getResources().getString(R.string.mid).equals(safetyLevel)) {
                mAccountLevel.setImageResource(R.mipmap.mid);
            } else {
                mAccountLevel.setImageResource(R.mipmap.low);
            }

            // Any non-empty WeChat openId counts as bound.
            if (!StringUtils.isEmpty(mUser.getWxOpenId())) {
                mAunbandWechat.setText("已绑定");
            } else {
                mAunbandWechat.setText("未绑定");
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(R.string.account_safe));
        requestFingerAuth();
        mAccountLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sixth tap is the first with count > 5 and turns on ZLConfig.isDebug; every
                // later tap sets it again.
                count++;
                if (count>5){
                    ZLConfig.isDebug = true;
                    ZLLogger.debug("开启调试模式------------");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.ll_account_phone, R.id.ll_account_password, R.id.ll_account_bind_email,
            R.id.ll_account_real_name, R.id.ll_unband_wechat, R.id.ll_finger_auth, R.id.ll_cancel_account})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_account_phone) {//修改手机号
            Intent intent = new Intent(this, ModifyVerifyPasswordActivity.class);
            intent.putExtra("type", "phone");
            startActivity(intent);
        } else if (view.getId() == R.id.ll_account_password) {//修改登录密码
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (view.getId() == R.id.ll_account_bind_email) {//邮箱绑定
            Intent intentEmail;
            // A bound email goes through password verification first and an unbound one goes
            // straight to editing; both get the extra type "email".
            if (StringUtils.isNotEmpty(mUserEmail)){
                intentEmail = new Intent(this, ModifyVerifyPasswordActivity.class);
            }else {
                intentEmail = new Intent(this, EditEmailActivity.class);
            }
            intentEmail.putExtra("type", "email");
            startActivity(intentEmail);
        } else if (view.getId() == R.id.ll_account_real_name) {//实名认证
            // A null user ignores the tap, since the target screen depends on the authentication
            // flag.
            if (mUser != null) {
                if (mUser.isIs_authentication()) {
                    startActivity(new Intent(this, RealNameAuthResultActivity.class));
                } else {
                    startActivity(new Intent(this, ModifyRealNameActivity.class));
                }
            }
        } else if (view.getId() == R.id.ll_unband_wechat) { //微信解绑
            showDialog();
        } else if (view.getId() == R.id.ll_finger_auth) { //指纹登录
            // The stored fingerprint entry decides the action: if it is open, offer to close it;
            // if it is missing or closed, verify the password first.
            User mFingerAuthUser = SharedUtils.getFingerAuthList(this, mUser);
            if (mFingerAuthUser != null && mFingerAuthUser.isOpenFingerAuth()) {
                showCloseFingerAuth();
            } else {
                startActivity(new Intent(this, FingerVerifyPasswordActivity.class));
            }
        } else if (view.getId() == R.id.ll_cancel_account) {
            startActivity(new Intent(this, CancelAccountActivity.class));
        } else if (view.getId() == R.id.tv_tip) {
            startActivity(new Intent(this, CancelAccountActivity.class));
        }
    }

    private void showDialog() {
        if (mUser != null) {
            // Without an openId, only a toast is shown and no request is sent.
            if (StringUtils.isEmpty(mUser.getWxOpenId())) {
                ToastUtils.toast("该账号未绑定微信号");
            } else {
                final ZLBaseDialog dialog = new ZLBaseDialog(this);
                dialog.builderSelectTipDialog();
                dialog.setTitle("是否解除微信绑定");
                dialog.setConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        unBindWeiXinGateway();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 解除微信绑定
     */
    private void unBindWeiXinGateway() {
        String url = SolneVexConfig.getZLGatewayUrl("/gatewayAction/wxUnBound");
        // Posts with no parameters. Only onSuccess is overridden. It removes login_key, then
        // blanks the openId and stores the user again, so the next initUserView shows the account
        // as unbound.
        NetHelper.reqPostGateway(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("微信解绑成功！");
                ToastUtils.toast("微信解绑成功!");

                SharedUtils.remove(AccountSafeActivity.this, "login_key");
                mAunbandWechat.setText("未绑定");
                mUser.setWxOpenId("");
                SharedUtils.putUserToSP(AccountSafeActivity.this, mUser);
            }
        });
    }

    /**
     * Android 6.0之后的API
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initFingerprint() {
        // According to the logged messages, 0 means recognition can start and the listener is
        // registered, 1 means no sensor, 2 means no permission, and 4 means no enrolled finger;
        // other codes only skip the switch.
        mFingerEnableCode = FingerprintController.getInstance(this).checkFingerEnable();
        switch (mFingerEnableCode) {
            case 0:
                FingerprintController.getInstance(this).setAuthListener(this);
                ZLLogger.debug("可以启动指纹识别");
                break;
            case 1:
                ZLLogger.debug("该设备不支持指纹识别");
                break;
            case 2:
                ZLLogger.debug("当前应用没有指纹识别权限");
                break;
            case 4:
                ZLLogger.debug("当前设备没有录入指纹,请前往录入指纹");
                break;
        }

    }

    private void setFingerAuth() {
        // When isAuth is false the whole row is hidden, so the stored state is not read.
        if (isAuth) {
            mLlFingerAuth.setVisibility(View.VISIBLE);
            User mFingerAuthUser = SharedUtils.getFingerAuthList(this, mUser);
            // No stored entry for this user is treated the same as a closed entry.
            if (mFingerAuthUser == null) {
                mTvFingerAuth.setText("去开启");
            } else {
                if (mFingerAuthUser.isOpenFingerAuth()) {
                    mTvFingerAuth.setText("已开启");
                } else {
                    mTvFingerAuth.setText("去开启");
                }
            }
        } else {
            mLlFingerAuth.setVisibility(View.GONE);
        }

    }

    /**
     * Needs the USE_FINGERPRINT permission, sensor hardware and at least one enrolled finger;
     * below API 23 it returns false without querying anything.
     */
    public static boolean hasFingerprint(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED &&
                    fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
        } else {
            return false;
        }
    }

    /**
     * 显示Dialog
     */
    private void showOpenFingerAuth() {
        // Scanning starts before the dialog is shown; the cancel button dismisses the dialog and
        // stops scanning.
        startFingerAuth();
        if (mZLBaseDialog == null) {
            mZLBaseDialog = new ZLBaseDialog(this).buildFingerprintAuthDialog();
            mZLBaseDialog.setCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mZLBaseDialog.dismiss();
                    cancelFingerAuth();
                }
            });
        }
        mZLBaseDialog.setContentText("请验证指纹");
        mZLBaseDialog.show();
    }

    private void showCloseFingerAuth() {
        // Confirming only changes the local flag and the stored fingerprint entry; no request is
        // sent to the server.
        final ZLBaseDialog baseDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        baseDialog.setTitle("确定关闭指纹登录？");
        baseDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                ToastUtils.toast("指纹登录关闭成功！");
                mTvFingerAuth.setText("去开启");
                mUser.setOpenFingerAuth(false);
                SharedUtils.addAndUpdateFingerAuth(AccountSafeActivity.this, mUser);
            }
        });
        baseDialog.show();
    }


    /**
     * On a match, scanning stops and the user is stored with fingerprint login on; the row text is
     * not changed here and is refreshed by the next onResume.
     */
    @Override
    public void success() {
        ZLLogger.debug("识别成功");
        mZLBaseDialog.dismiss();
        cancelFingerAuth();
        mUser.setOpenFingerAuth(true);
        SharedUtils.addAndUpdateFingerAuth(this, mUser);
        ToastUtils.toast("指纹登录开启成功！");
    }

    @Override
    public void error(int errorId, String error) {
        ZLLogger.debug(error);
        mZLBaseDialog.setJumpContentText(error);
    }

    @Override
    public void help(String msg) {
        ZLLogger.debug(msg);
    }

    @Override
    public void cancel() {
        ZLLogger.debug("取消指纹识别");
    }

    /**
     * A non-matching finger keeps the dialog open with a retry prompt.
     */
    @Override
    public void failure() {
        ZLLogger.debug("指纹识别失败");
        mZLBaseDialog.setJumpContentText("再试一次！");
    }

    /**
     * Ignored unless the last checkFingerEnable result was 0.
     */
    public void startFingerAuth() {
        if (mFingerEnableCode == 0) {
            FingerprintController.getInstance(this).startFingerAuth();
            ZLLogger.debug("开始指纹识别");
        }
    }

    /**
     * Uses the same code 0 check as startFingerAuth.
     */
    public void cancelFingerAuth() {
        if (mFingerEnableCode == 0) {
            FingerprintController.getInstance(this).cancelFingerAuth();
        }
    }
}
