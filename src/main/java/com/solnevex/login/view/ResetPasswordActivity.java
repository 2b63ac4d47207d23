/*
 * Runs the reset-password screen: the user enters a phone number, asks for an SMS code, types the
 * new password twice and submits all three to the server. Text watchers enable the get-code and
 * confirm buttons as the inputs change. limitClick validates the inputs before getVerificationCode
 * or initPassword sends a request. A successful code request reaches mHandler, which starts a
 * TimeThread countdown; the thread and setCodeText share the time field. A layout listener scrolls
 * the form up while the soft keyboard covers the confirm button.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

/**
 * 忘记密码
 */

public class ResetPasswordActivity extends BaseActivity implements View.OnTouchListener{

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.phone)
    CleanEditText mPhone;
    @BindView(R.id.verification_code)
    CleanEditText mVerificationCode;
    @BindView(R.id.new_password)
    CleanEditText mNewPassword;
    @BindView(R.id.confirm_password)
    CleanEditText mConfirmPassword;
    @BindView(R.id.confirm_reset)
    TextView mConfirmReset;
    @BindView(R.id.contain)
    LinearLayout mContain;

    /**
     * Seconds left in the resend countdown; 0 means no countdown is running, which the phone
     * watcher needs before it enables get_code.
     */
    private int time = 0;
    /**
     * Upward scroll offset that keeps the confirm button above the keyboard; 0 means it has not
     * been measured yet.
     */
    private int mSrollHeight;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.reset_password);
    }

    @Override
    protected void initData() {
        super.initData();
        // Touches on the form background reach onTouch, which hides the keyboard; the layout
        // listener keeps mConfirmReset visible while the keyboard is open.
        mContain.setOnTouchListener(this);
        addLayoutListener(mContain, mConfirmReset);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final  int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN){
            if (v.getId() == com.solnevex.login.R.id.contain){
                KeyBoardUtils.closeKeybord(mPhone,this);
            }
        }
        // Returning false leaves the touch unconsumed, so the layout and its children still handle
        // it normally.
        return false;
    }

    @Override
    protected void initWidget() {
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // get_code is enabled only for an 11-character number with no countdown running,
                // so editing the number during a countdown cannot re-enable it.
                if (charSequence.length() == 11 && time == 0){
                    mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity,com.solnevex.login.R.color.tick_text_selector));
                    mGetCode.setEnabled(true);
                }else {
                    mGetCode.setTextColor(ContextCompat.getColor(mActivity,com.solnevex.login.R.color.login_uncheck));
                    mGetCode.setEnabled(false);
                }
                setTextViewEnabled();
            }
        });

        // The other three fields only need to refresh the confirm button's state.
        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setTextViewEnabled();
            }
        });

        mNewPassword.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setTextViewEnabled();
            }
        });

        mConfirmPassword.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setTextViewEnabled();
            }
        });
    }

    private void setTextViewEnabled(){
        // For example, both passwords "abc123" (6 characters), any code and any phone enable
        // confirm; a 5-character password disables it. Whether the passwords match is checked
        // later, on click.
        if (mNewPassword.length()>= 6 && mConfirmPassword.length() >= 6 && mVerificationCode.length() > 0 && mPhone.length() > 0){
            mConfirmReset.setBackgroundResource(com.solnevex.login.R.drawable.blue_tick_shape);
            mConfirmReset.setEnabled(true);
        }else {
            mConfirmReset.setBackgroundResource(com.solnevex.login.R.drawable.blue_uncheck_tick_shape);
            mConfirmReset.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.close,R.id.get_code,R.id.confirm_reset})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.close){
            finish();
        }else if (view.getId() == com.solnevex.login.R.id.get_code){
            // An illegal number is ignored silently; no request is sent and no message is shown.
            if (StringUtils.isChinaPhoneLegal(mPhone.getText().toString())){
                getVerificationCode();
            }
        } else if (view.getId() == com.solnevex.login.R.id.confirm_reset){
            // Checks for a match first, so the format check runs on one value that stands for both
            // fields.
            boolean isSame = TextUtils.equals(mNewPassword.getText().toString(),mConfirmPassword.getText().toString());
            if (isSame){
                boolean isPassword = StringUtils.isPassword(this,mConfirmPassword.getText().toString());
                if (isPassword){
                    initPassword();
                }else {
                    ToastUtils.toast(getResources().getString(com.solnevex.login.R.string.bad_password_format));
                }
            }else {
                ToastUtils.toast(getResources().getString(com.solnevex.login.R.string.pwd_not_same));
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ZLConstants.GETVERIFICATIONCODE:
                    // Starts a new countdown; the button is disabled at once, and the new
                    // TimeThread counts time down to 0.
                    time = ZLConstants.MAXTIME;
                    setCodeText();
                    new TimeThread().start();
                    // Moves focus to the code field so the user can type the received code right
                    // away.
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();

                    break;
                // Each tick from TimeThread redraws the button with the updated time.
                case 0:
                    setCodeText();
                    break;

            }
        }
    };

    /**
     * With time 3 the button reads 已发送(3)s and stays disabled, then (2) and (1); at 0 it shows the
     * get_code string and is enabled again.
     */
    private void setCodeText() {
        if (time > 0){
            mGetCode.setText("已发送("+time+")s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(ContextCompat.getColor(mActivity,com.solnevex.login.R.color.login_uncheck));
        }else {
            mGetCode.setText(getResources().getString(com.solnevex.login.R.string.get_code));
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity,com.solnevex.login.R.color.tick_text_selector));

        }
    }


    private void getVerificationCode() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetVerificationCode");
        HttpParams params = new HttpParams();
        params.put("mobileNo",mPhone.getText().toString());
        params.put("Smstype","1");
        // The result is delivered to mHandler with what set to ZLConstants.GETVERIFICATIONCODE
        // rather than to a callback object.
        NetHelper.reqGet(this,url,params,mHandler,ZLConstants.GETVERIFICATIONCODE);
    }

    private void initPassword(){
        String password = mNewPassword.getText().toString();
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/InitPwd");
        HttpParams params = new HttpParams();
        // The account is the phone number; the server matches it against the verification code
        // sent to that number.
        params.put("user_pwd",password);
        params.put("user_account",mPhone.getText().toString());
        params.put("VerificationCode",mVerificationCode.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            // Only success is handled here; the screen closes after the toast so the user goes
            // back to the previous screen.
            @Override
            public void onSuccess(NetBean netBean) {
                ToastUtils.toast(getResources().getString(com.solnevex.login.R.string.pwd_init_success));
                finish();
            }
        });
    }



    /**
     * On every layout pass, compares the visible window frame with the root view's height to
     * decide whether the keyboard is open, then scrolls main so that scroll stays visible.
     */
    public void addLayoutListener(final View main, final View scroll) {

        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);

                int mStatusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                // For example, root height 1920, visible bottom 1100 and status bar 60 give 760
                // hidden pixels; any value above 100 counts as an open keyboard.
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom - mStatusBarHeight;

                if (mainInvisibleHeight > 100) {
                    // The offset is measured only once and then reused. If the button already sits
                    // above the visible bottom, the result is not positive, nothing is stored and
                    // the measurement runs again on the next pass. With the button's bottom at
                    // 1300 and the visible bottom at 1100, the offset is 200.
                    if (mSrollHeight == 0) {
                        int[] location = new int[2];
                        scroll.getLocationInWindow(location);
                        int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                        if (srollHeight > 0) {
                            mSrollHeight = srollHeight;
                        }
                    }

                    main.scrollTo(0, mSrollHeight);
                } else {
                    // Keyboard closed: the form returns to its unscrolled position.
                    main.scrollTo(0, 0);
                }
            }
        });
    }



    /**
     * Background countdown that ticks once a second, lowering time and posting message 0 to
     * mHandler until time reaches 0.
     */
    private class TimeThread extends Thread{
        @Override
        public void run() {
            while (time > 0){
                try {
                    Thread.sleep(1000);
                    time --;
                    mHandler.sendEmptyMessage(0);
                }catch (InterruptedException ee){
                    ee.printStackTrace();
                }

            }
        }
    }
}
