/*
 * Drives the registration screen. It watches the phone, code and password fields to enable the
 * get-code and register buttons, and it requests an SMS verification code. A countdown then locks
 * the get-code button, and after the registration is posted it hands off to LoginHomePresenter to
 * log in. The field time is shared state: the phone watcher, setCodeText and the background
 * TimeThread all read it, and a countdown starts only when a GETVERIFICATIONCODE message arrives
 * on mHandler. A global layout listener scrolls the root container up while the soft keyboard
 * covers the bottom of the form, and a press on the container hides the keyboard.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;
import com.solnevex.login.R2;
import com.solnevex.login.presenter.LoginHomePresenter;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnTouchListener{
    @BindView(R2.id.phone)
    CleanEditText mPhone;
    @BindView(R2.id.verification_code)
    CleanEditText mVerificationCode;
    @BindView(R2.id.password)
    CleanEditText mPassword;
    @BindView(R2.id.register)
    TextView mRegister;
    @BindView(R2.id.register_contain)
    LinearLayout mContain;
    @BindView(R2.id.get_code)
    TextView mGetCode;

    /**
     * Passed to addLayoutListener as the view that must stay visible above the keyboard.
     */
    @BindView(R2.id.ll_user_agreement)
    LinearLayout mLlAgreement;
    @BindView(R2.id.is_agree)
    ImageView mIvAgree;
    @BindView(R2.id.iv_logo)
    ImageView mIvLogo;
    /**
     * Cached upward scroll offset in pixels used while the keyboard is open; 0 means it has not
     * been measured yet.
     */
    private int mSrollHeight;
    /**
     * Seconds left in the get-code countdown; 0 means no countdown is running, which the phone
     * watcher requires before enabling the button. TimeThread writes it off the UI thread.
     */
    private int time = 0;
    /**
     * Mirrors the selected state of mIvAgree; checkRegister and the register click both require it
     * to be true.
     */
    private boolean isAgree = false;

    private InputMethodManager mManager;//输入法管理器

    @Override
    public void setRootView() {
        setContentView(R.layout.layout_register);
    }

    @Override
    protected void initData() {
        mIvLogo.setImageResource(ZLConfig.getAppLogo());
        mPhone.setNeedBomLine(false);
        mManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Get-code is enabled only for exactly 11 characters and no running countdown. For
                // example, typing the 11th digit while time is 0 enables it, but during a
                // countdown it stays disabled until setCodeText re-enables it at 0.
                if(mPhone.getText().length() ==11 && time == 0){
                    mGetCode.setEnabled(true);
                    mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.tick_text_selector));
                }else {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.login_uncheck));
                }
            }
        });
        // Only these two fields use this activity's watcher, so editing them re-runs
        // checkRegister.
        mVerificationCode.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mContain.setOnTouchListener(this);
        // Keeps the agreement row above the keyboard; see addLayoutListener.
        addLayoutListener(mContain, mLlAgreement);
        mPresenter = new LoginHomePresenter(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        checkRegister();
    }

    /**
     * 检查是否可以注册
     */
    private void checkRegister(){
        // Register is enabled only when all four conditions hold. For example, an 11-character
        // phone, code "1", a ticked agreement and a 5-character password leave it disabled until a
        // sixth password character is typed.
        if(mPhone.getText().length() == 11 && mVerificationCode.getText().length() > 0 && mPassword.getText().length() >= 6 && isAgree){
            mRegister.setBackground(getResources().getDrawable(R.drawable.blue_tick_shape_selector));
            mRegister.setEnabled(true);
        }else {
            mRegister.setBackground(getResources().getDrawable(R.drawable.blue_uncheck_tick_shape));
            mRegister.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a press on the container itself hides the keyboard; returning false lets the event
        // continue to other handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.register_contain) {
                mManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }

    /**
     * Handles every bound click; the agreement toggle is the only branch that does not call
     * super.limitClick.
     */
    @OnClick({R2.id.register, R2.id.close, R2.id.go_to_login, R2.id.user_agreement, R2.id.get_code, R2.id.is_agree, R2.id.registered_agree})
    @Override
    public void limitClick(View view) {
        if(view.getId() == R.id.close || view.getId() == R.id.go_to_login){
            super.limitClick(view);
            finish();
        }else if(view.getId() == R.id.register){
            super.limitClick(view);
            // The format check runs before the agreement check, so a bad password shows the format
            // message even when the agreement is not ticked.
            boolean isLetterDigit = StringUtils.isPassword(this,mPassword.getText().toString());
            if (isLetterDigit) {
                if(isAgree)
                    register();
                else
                    ToastUtils.toast("");
            } else {
                ToastUtils.toast(getResources().getString(R.string.bad_password_format));
            }
        }else if(view.getId() ==R.id.user_agreement){
            super.limitClick(view);
            // The park id is appended with "&", and the page opens in WebViewActivity under a
            // fixed title.
            String url = SolneVexConfig.getAgreementUrl("user_register_protocol");
            String park_id = SharedUtils.getParkId(this);
            url += ("&pid="+park_id);

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "平台用户注册协议");
            startActivity(intent);
        }else if(view.getId() ==R.id.get_code){
            super.limitClick(view);
            // When the number fails isChinaPhoneLegal, no request is sent and no message is shown.
            if(StringUtils.isChinaPhoneLegal(mPhone.getText().toString())){
                getVerificationCode();
            }
        }else if(view.getId() ==R.id.registered_agree || view.getId() == R.id.is_agree){
            // The image's selected state and isAgree flip together, and checkRegister updates the
            // register button at once.
            if(mIvAgree.isSelected()) {
                mIvAgree.setSelected(false);
                isAgree = false;
            }else {
                mIvAgree.setSelected(true);
                isAgree = true;
            }
            checkRegister();
        }
    }

    /**
     * Created on the activity's thread, so messages sent from TimeThread are handled there and may
     * touch views. A message with GETVERIFICATIONCODE is the code handed to NetHelper.reqGet in
     * getVerificationCode, and a message with 0 is a countdown tick.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ZLConstants.GETVERIFICATIONCODE:
                    // Starts the countdown at MAXTIME, disables the button through setCodeText,
                    // starts the thread that decrements time, then moves focus to the code field.
                    time = ZLConstants.MAXTIME;
                    setCodeText();
                    new TimeThread().start();
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                    break;
                case 0:
                    setCodeText();
                    break;
            }
        }
    };

    private void setCodeText(){
        // While counting, the label is the already_send text followed by the seconds and ")s", so
        // 5 gives already_send + "5)s". At 0 the get_code label, enabled state and colours return.
        if(time > 0){
            mGetCode.setText(getString(R.string.already_send)+time +")s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.login_uncheck));
        }else {
            mGetCode.setText(getResources().getString(R.string.get_code));
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.tick_text_selector));
        }
    }

    private LoginHomePresenter mPresenter;
    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetVerificationCode");
        HttpParams params = new HttpParams();
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "0");
        // The reply is delivered to mHandler with GETVERIFICATIONCODE as the message code.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETVERIFICATIONCODE);
    }

    /**
     * 用户注册
     */
    private void register(){
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/Register");
        HttpParams params = new HttpParams();
        params.put("user_account", mPhone.getText().toString());
        params.put("user_pwd", mPassword.getText().toString());
        params.put("VerificationCode", mVerificationCode.getText().toString());

        // On success it closes the keyboard, and the presenter logs in with the phone and password
        // just registered.
        NetHelper.reqPost(this,url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                KeyBoardUtils.closeKeybord(mPhone, RegisterActivity.this);
                mPresenter.registerLogin(mPhone.getText().toString(), mPassword.getText().toString());
            }
        }, true);
    }

    /**
     * The keyboard counts as open when the hidden part of the root view, minus the status bar,
     * exceeds 100 px; main then scrolls up so that the bottom of scroll meets the visible bottom.
     * For example, a top of 1500, a height of 200 and a visible bottom of 1200 give 500, which is
     * cached and reused on later layouts. A zero or negative offset is not cached, so the view is
     * not scrolled and the measurement is retried on the next layout.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                        if (mainInvisibleHeight - statusBarHeight > 100) {
                            if (mSrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                int scrollHeight = (location[1] + scroll.getHeight())
                                        - rect.bottom;
                                if (scrollHeight > 0) {
                                    mSrollHeight = scrollHeight;
                                }
                            }
                            main.scrollTo(0, mSrollHeight);
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }
    /**
     * Decrements time once a second and sends a 0 message after each step. Starting at 3, it sends
     * three messages that show 2, then 1, then the get-code label again. An interrupt is logged,
     * and the loop continues with time unchanged.
     */
    private class TimeThread extends Thread{
        @Override
        public void run() {
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    time--;
                    mHandler.sendEmptyMessage(0);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
