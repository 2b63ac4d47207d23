/*
 * Confirms a new email address, which arrives in the intent extra email. The user types a
 * six-digit code, and the complete button posts that code with the stored user id. That request is
 * given mHandler and UPDATEEMAILAPPCONFIRM, and the handler's case for that code saves the email
 * to the stored user and opens ModifyCompleteActivity. The resend button posts the email to the
 * UpdateEmail endpoint again and starts a countdown driven by repeated delayed message 30 on the
 * same handler; the field time is shared between each tick and setCodeText. onDestroy removes
 * pending ticks.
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

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.VerificationCodeView;
import com.solnevex.login.R;

/**
 * 绑定邮箱
 */
public class BindingEmailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.email)
    TextView mTvEmail;
    @BindView(R.id.binding_email_complete)
    TextView mComplete;
    @BindView(R.id.binding_email_resend)
    TextView mTvResend;
    @BindView(R.id.verification_code)
    VerificationCodeView mVerificationCode;
    /**
     * Length of the resend countdown in one-second ticks. time counts down from this value and
     * reaches 0 when resend becomes available again.
     */
    private static final int MAX_TIME = 90;
    private int time = MAX_TIME;
    private String mEmail;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 30:
                    // Each tick lowers time first and then redraws. For example, after a resend at
                    // 90 the first tick shows 89, and the ninetieth shows the plain label and
                    // re-enables the button. Only then does the loop stop instead of scheduling
                    // the next tick.
                    time--;

                    setCodeText();
                    if (time == 0) {
                        mHandler.removeMessages(30);
                    } else {
                        mHandler.sendEmptyMessageDelayed(30, 1000);
                    }

                    break;
                // Keeps the locally stored user in step with the confirmed address before moving
                // to the completion screen, which receives the type email and the address.
                case ZLConstants.UPDATEEMAILAPPCONFIRM:
                    //保存新的email到user
                    User user = SharedUtils.getUser(BindingEmailActivity.this);
                    user.setUser_email(mEmail);
                    SharedUtils.putUserToSP(BindingEmailActivity.this, user);

                    Intent intent = new Intent(BindingEmailActivity.this, ModifyCompleteActivity.class);
                    intent.putExtra("type", "email");
                    intent.putExtra("email", mEmail);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.binding_email);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.bind_email));
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mBackText.setTextColor(ContextCompat.getColorStateList(this, R.color.light_black_text_selector));

        Intent intent = getIntent();
        if (intent != null) {
            mEmail = intent.getStringExtra("email");
            mTvEmail.setText(mEmail);
        }
    }

    @Override
    protected void initWidget() {
        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The complete button is enabled only at exactly six characters. Any other length,
                // such as after deleting a digit, disables it again and swaps in the disabled
                // background.
                if (s.length() == 6) {
                    mComplete.setEnabled(true);
                    mComplete.setBackgroundResource(R.drawable.blue_shape_selector);
                } else {
                    mComplete.setEnabled(false);
                    mComplete.setBackgroundResource(R.drawable.blue_unable_shape);
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.binding_email_complete, R.id.binding_email_resend})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);

        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.binding_email_complete) {
            updateEmailAppConfirm();
        } else if (v.getId() == R.id.binding_email_resend) {
            // Resetting to MAX_TIME and drawing before the first delayed tick disables the resend
            // button at once, so it cannot be tapped again while the countdown runs.
            time = MAX_TIME;
            setCodeText();
            mHandler.sendEmptyMessageDelayed(30, 1000);

            updateEmail();
        }
    }

    private void updateEmail() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateEmail");
        HttpParams params = new HttpParams();
        params.put("user_email", mEmail);
        User user = SharedUtils.getUser(this);
        // When no user is stored, the request goes out without user_id.
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }

        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

            }
        });
    }

    /**
     * 确认邮箱
     */
    private void updateEmailAppConfirm() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateEmailAppConfirm");
        HttpParams params = new HttpParams();
        // The code is sent as typed; the complete button can only be tapped once it has six
        // characters.
        params.put("VerificationCode", mVerificationCode.getText().toString());
        User user = SharedUtils.getUser(this);
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.UPDATEEMAILAPPCONFIRM, true);
    }

    /**
     * Above zero the label carries the seconds left (time 45 gives the resend text followed by
     * (45)s), and the button is disabled and greyed. At zero it shows the bare label and becomes
     * tappable.
     */
    private void setCodeText() {
        if (time > 0) {
            mTvResend.setText(getString(R.string.resend_verification_code) + "(" + time + ")" + "s");
            mTvResend.setEnabled(false);
            mTvResend.setTextColor(ContextCompat.getColor(this, R.color.unable_blue));
        } else {
            mTvResend.setText(getString(R.string.resend_verification_code));
            mTvResend.setEnabled(true);
            mTvResend.setTextColor(ContextCompat.getColorStateList(this, R.color.blue_text_selector));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending tick so the handler stops updating the views of a destroyed activity.
        mHandler.removeMessages(30);
    }
}
