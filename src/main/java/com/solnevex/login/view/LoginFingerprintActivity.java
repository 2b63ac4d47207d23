/*
 * Shows a fingerprint login screen for the user last saved under "finger_user" and opens the
 * prompt dialog as soon as the screen starts. FingerprintController reports back to this activity
 * through FingerAuthListener. A match calls login(). A lockout error passes control through
 * mHandler to the system credential screen, whose result comes back in onActivityResult under
 * REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS. login() sends the stored account and password through
 * LoginHomePresenter and, on success, refreshes the cached user and token before opening the main
 * screen.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.AppContext;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.login.model.LoginModel;
import com.solnevex.login.presenter.LoginHomePresenter;
import com.solnevex.login.utlis.FingerprintController;

/**
 * 指纹登录
 */

@Route(path = "/login_finger/home")
public class LoginFingerprintActivity extends BaseActivity implements FingerprintController.FingerAuthListener {

    /**
     * Message code for mHandler; a message with this code opens the system credential screen.
     */
    private static final int KEYGUARD_SERVICE = 1;
    @BindView(R.id.ll_rectification)
    ImageView mIvHead;
    @BindView(R.id.action_comment_lin)
    TextView mTvName;
    private LoginHomePresenter mPresenter;
    //系统密码授权请求码
    public static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 5;

    /**
     * User saved after the last successful login. Its account and password are what login() sends,
     * so without it no login request is made.
     */
    private User mFingerUser;
    /**
     * Built once in showOpenFingerAuth and reused. The success, failure, lockout and login paths
     * all write to it directly.
     */
    private ZLBaseDialog mZLBaseDialog;
    /**
     * Becomes true once the user cancels the dialog, or once a lockout has already scheduled the
     * credential screen. It keeps the lockout path from opening that screen a second time, and is
     * reset whenever the prompt is reopened.
     */
    private boolean isUserCancel;

    /**
     * Opens the credential screen from a posted message, which lets error() delay it by 1000 ms
     * after updating the dialog text.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEYGUARD_SERVICE:
                    SystemTool.showAuthenticationScreen(mActivity, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.login_fingerprint);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new LoginHomePresenter(this);
        // The listener is set before showOpenFingerAuth starts authentication, so the first
        // callbacks already reach this activity.
        initFingerprint();
        showOpenFingerAuth();
        mFingerUser = (User) SharedUtils.getObjectFromSP(this, "finger_user");
        // With no stored user the avatar and name stay empty, and login() will send no request.
        if (mFingerUser != null) {
            String url = SolneVexConfig.getZLThumbUrl(mFingerUser.getPhoto(), 300);
            GlideUtils.loadImageRoundGray(this, url, mIvHead);
            // The account is displayed as StringUtils.setConfidentialityNum returns it, not as
            // stored.
            String num = StringUtils.setConfidentialityNum(mFingerUser.getUser_account());
            mTvName.setText(num);
        }
    }

    private void initFingerprint() {
        // Without fingerprint hardware no listener is set, so no success or error callback reaches
        // this screen.
        if (SystemTool.hasFingerprint(this)) {
            FingerprintController.getInstance(this).setAuthListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops authentication when the screen closes, since the controller's listener is this
        // activity.
        super.onDestroy();
        //取消指纹识别
        FingerprintController.getInstance(this).destroyFingerAuth();
    }

    /**
     * Restarts authentication on every call, and resetting isUserCancel re-arms the lockout
     * fallback for this attempt.
     */
    private void showOpenFingerAuth() {
        isUserCancel = false;
        startFingerAuth();
        // The dialog and its cancel handler are created on the first call only; later calls just
        // reset its text and show it again.
        if (mZLBaseDialog == null) {
            mZLBaseDialog = new ZLBaseDialog(this).buildFingerprintAuthDialog();
            mZLBaseDialog.setCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mZLBaseDialog.dismiss();
                    // Marking the cancel keeps a later lockout error from opening the credential
                    // screen.
                    isUserCancel = true;
                    cancelFingerAuth();
                }
            });
        }
        mZLBaseDialog.setContentText("通过Home键验证已有手机指纹");
        mZLBaseDialog.show();
    }

    @OnClick({com.solnevex.login.R.id.iv_back, com.solnevex.login.R.id.iv_fingerprint,
            com.solnevex.login.R.id.tv_fingerprint, com.solnevex.login.R.id.tv_other_login})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.login.R.id.iv_back) {
            finish();
        } else if (id == com.solnevex.login.R.id.iv_fingerprint || id == com.solnevex.login.R.id.tv_fingerprint) {
            showOpenFingerAuth();
        } else if (id == com.solnevex.login.R.id.tv_other_login) {
            // finish() runs first, so this screen is already closing when the password login
            // opens. with_result true and request code 998 go along to that screen, which passes
            // with_result on to its presenter.
            finish();
            ARouter.getInstance().build("/login/home")
                    .withBoolean("with_result", true)
                    .navigation(this, 998);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the credential screen's request is handled. A confirmed device credential leads to
        // the same login() as a matched fingerprint.
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
            if (resultCode == RESULT_OK) {
                ZLLogger.debug("密码识别成功----");
                login();
            } else {
                ZLLogger.debug("密码识别失败----");
            }
        }
    }

    /**
     * 开始指纹识别
     */
    public void startFingerAuth() {
        //开始指纹识别
        FingerprintController.getInstance(this).startFingerAuth();
        ZLLogger.debug("开始指纹识别");
    }

    /**
     * 取消指纹识别
     */
    public void cancelFingerAuth() {
        FingerprintController.getInstance(this).cancelFingerAuth();
    }

    @Override
    public void success() {
        // A matched fingerprint leads straight to the account login.
        login();
    }

    @Override
    public void error(int errMsgId, String error) {
        // 7: fingerprint locked out after too many attempts, fall back to the device credentials
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            // The lockout text is shown first. If isUserCancel is false, the credential screen
            // follows 1000 ms later and the flag is set, so a repeated lockout error schedules
            // nothing more.
            mZLBaseDialog.setJumpContentText(error);
            if (!isUserCancel) {
                mHandler.sendEmptyMessageDelayed(KEYGUARD_SERVICE, 1000);
                isUserCancel = true;
            }
        }
    }

    @Override
    public void help(String msg) {
        ZLLogger.debug(msg);
    }

    @Override
    public void cancel() {
        ZLLogger.debug("取消指纹识别");
    }

    @Override
    public void failure() {
        // For an unmatched finger only the dialog text changes; no state is reset.
        mZLBaseDialog.setJumpContentText("再试一次！");
    }

    /**
     * 指纹识别登录
     */
    public void login() {
        // The dialog is closed and authentication stopped before the request, and this happens
        // even when no stored user exists.
        mZLBaseDialog.dismiss();
        cancelFingerAuth();
        if (mFingerUser != null) {
            mPresenter.login(mFingerUser.getUser_account(), mFingerUser.getUser_pwd(), new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response data is parsed as a User and saved as the current user. It is
                    // then given the stored password before going into ZLCacheConfig, so the
                    // cached copy holds the password that was just sent.
                    User user = JSONObject.parseObject(result.getRepData(), User.class);
                    //保存对象信息
                    SharedUtils.putUserToSP(mActivity, user);
                    user.setUser_pwd(mFingerUser.getUser_pwd());
                    ZLCacheConfig.putUserCache(mActivity, user);
                    //获取token
                    LoginToken token = (LoginToken) SharedUtils.getObjectFromSP(AppContext.get(), "token");
                    // A token already kept under "token" is tied to the new user id; without one
                    // this step is skipped.
                    if (token != null) new LoginModel().putToken(mActivity, user.getUser_id(), token);
                    // Saving under "finger_user" again means the next fingerprint login uses this
                    // refreshed user.
                    SharedUtils.putObjectToSP(mActivity, user, "finger_user");
                    // Opens the main screen on its "mine" tab.
                    ARouter.getInstance().build("/main/main_home").withString("main_position", "mine").navigation();
                    ToastUtils.toast(mActivity.getResources().getString(com.solnevex.login.R.string.login_success));
                    ZLLogger.debug("登录成功----返回首页");
                }
            });
        }
    }
}
