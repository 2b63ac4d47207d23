/*
 * Runs the phone-and-password login screen, with links to registration, password reset and WeChat
 * login. Typing in either field re-checks the field lengths to enable the login button. A tap on
 * login checks the phone number and sends both values through LoginHomePresenter. WeChat login
 * records this screen in "login_key", and the LoginEvent that later arrives over EventBus is
 * handed through handler to loginPresenter.loginWeChat. A global layout listener scrolls the form
 * up while the soft keyboard covers part of it.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.event.LoginEvent;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;
import com.solnevex.login.presenter.LoginHomePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录注册界面
 *
 */

public class LoginHomeActivity extends BaseActivity implements TextWatcher, View.OnTouchListener {

    @BindView(R.id.login_phone)
    CleanEditText mEtPhone;

    @BindView(R.id.login_password)
    CleanEditText mEtPassword;

    @BindView(R.id.login)
    TextView mLogin;

    @BindView(R.id.can_not_login)
    TextView mCanNotLogin;

    @BindView(R.id.login_contain)
    LinearLayout mContain;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    private LoginHomePresenter loginPresenter;

    /**
     * Distance in pixels the form is scrolled while the keyboard is open. It is measured at the
     * first keyboard opening that hides the scroll view and then reused; zero means not yet
     * measured.
     */
    private int mScrollHeight;

    /**
     * Message 200, posted by onMoonEvent with the LoginEvent in its data bundle, starts the WeChat
     * login with the event's code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    LoginEvent loginEvent = (LoginEvent) msg.getData().getSerializable(LoginEvent.class.getSimpleName());
                    if (loginEvent != null) loginPresenter.loginWeChat(loginEvent.getCode(), 0);
                    break;
            }
        }
    };


    @Override
    public void setRootView() {
        setContentView(R.layout.layout_login);
    }

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered check keeps EventBus from being asked to register this activity twice,
        // which it rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIvIcon.setImageResource(ZLConfig.getAppLogo());
        loginPresenter = new LoginHomePresenter(this);
        // with_result comes from the caller (the fingerprint screen's other-login link sets it to
        // true) and is passed to the presenter unchanged.
        boolean withResult = getIntent().getBooleanExtra("with_result", false);
        loginPresenter.setWithResult(withResult);
        mEtPhone.addTextChangedListener(this);
        mEtPassword.addTextChangedListener(this);
        mContain.setOnTouchListener(this);
        addLayoutListener(mContain, mCanNotLogin);
        // When envMode is anything but 1, both fields are prefilled. Because the watchers are
        // already attached, this also runs onTextChanged and can enable the login button.
        if (ZLConfig.envMode != 1) {
            mEtPhone.setText("13000000000");
            mEtPassword.setText("YOUR_TEST_PASSWORD");
        }
    }

    @OnClick({R.id.close, R.id.login, R.id.register, R.id.wechat_login, R.id.can_not_login})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.close) {
            KeyBoardUtils.closeKeybord(mEtPhone, this);
            finish();
        } else if (id == R.id.login) {
            closeKeybord();
            // The button is enabled by length alone, so this adds a check: the number must pass
            // StringUtils.isChinaPhoneLegal, and if it fails nothing is sent.
            if (StringUtils.isChinaPhoneLegal(getUserName()))
                loginPresenter.login(getUserName(), getUserPwd());
        } else if (id == R.id.register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.wechat_login) {
            closeKeybord();
            if (loginPresenter.isWxLogin()) {
                // "login_key" names this screen so that onMoonEvent only acts on WeChat results
                // this screen requested.
                SharedUtils.put(this, "login_key", LoginHomeActivity.class.getSimpleName());
                LoginUtils.reqWxLogin(this);
            }
        } else if (id == R.id.can_not_login) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Enables login for an 11-character phone and a password of 6 or more characters. For
        // example, 11 and 6 enable it, while 11 and 5, or 10 and 8, do not. Both fields share this
        // watcher, so editing either one re-checks both.
        if (mEtPhone.getText().length() == 11 && mEtPassword.getText().length() > 5) {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_tick_shape));
            mLogin.setEnabled(true);
        } else {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_uncheck_tick_shape));
            mLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Pressing the empty container area hides the keyboard. Returning false lets the touch
        // continue to its normal handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.login_contain) {
                KeyBoardUtils.closeKeybord(mEtPhone, this);
            }
        }
        return false;
    }

    /**
     * 获取手机号码
     */
    public String getUserName() {
        return mEtPhone.getText().toString();
    }

    /**
     * 获取登录密码
     */
    public String getUserPwd() {
        return mEtPassword.getText().toString();
    }

    /**
     * 关闭键盘
     */
    public void closeKeybord() {
        KeyBoardUtils.closeKeybord(mEtPassword, this);
    }

    /**
     * Listens on every layout pass of main and scrolls it so that scroll stays above the keyboard;
     * main is the container and scroll the can-not-login link.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        // More than 100 px of the root hidden below the visible frame, after
                        // subtracting the status bar, counts as an open keyboard. Example: root
                        // 1920, frame bottom 1100 and status bar 60 give 760 hidden, so the form
                        // scrolls; with the keyboard closed the figure is 100 or less and main
                        // returns to 0.
                        int mainInvisibleHeight = main.getRootView().getHeight() -
                                rect.bottom - statusBarHeight;
                        if (mainInvisibleHeight > 100) {
                            if (mScrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                // This is how far scroll's bottom edge sits below the visible
                                // frame. For example, a view at 1000 with height 200 against a
                                // frame bottom of 1100 gives 100. Only a positive value is stored;
                                // if scroll is fully visible, mScrollHeight stays 0 and is
                                // measured again on the next layout.
                                int scrollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                                if (scrollHeight > 0) {
                                    mScrollHeight = scrollHeight;
                                }
                            }
                            main.scrollTo(0, mScrollHeight);
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final LoginEvent loginEvent) {
        // Only an event with repCode 0 is acted on; any other event is dropped.
        if (loginEvent.getRepCode() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String jgKey = (String) SharedUtils.get(LoginHomeActivity.this, "login_key", "");
                    // Acts only when "login_key" names this screen, so WeChat results requested by
                    // other screens are ignored.
                    if (!StringUtils.isEmpty(jgKey) && jgKey.equals(LoginHomeActivity.class.getSimpleName())) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // The event is stored under the LoginEvent simple name, which is the key
                        // handleMessage reads back.
                        bundle.putSerializable(LoginEvent.class.getSimpleName(), loginEvent);
                        message.setData(bundle);
                        message.what = 200;
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops LoginEvent delivery to a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
