/*
 * Handles entering a new phone number with an SMS verification code and submitting it as the
 * account. A get-code click requests a code for the typed number. When mHandler receives
 * GETVERIFICATIONCODE, it starts a TimeThread countdown that posts message 0 each second to
 * relabel the button. A submit click posts the number, the user id and the code. The
 * UPDATEUSERACCOUNT message saves the new account into the stored user and opens
 * ModifyCompleteActivity. The time field is shared by the UI thread and the countdown thread and
 * gates both setCodeText and verifyPhone.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.CleanEditText;

public class ModifyPhoneStepTwoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_name)
    LinearLayout mBack;
    @BindView(R.id.ll_sign_success)
    CleanEditText mPhone;
    @BindView(R.id.white_back)
    TextView mGetCode;
    @BindView(R.id.tv_action_selection)
    CleanEditText mVerificationCode;
    @BindView(R.id.starting_point)
    Button mSubmit;
    /**
     * Seconds left in the code countdown; 0 means a code may be requested. TimeThread writes it
     * and the UI thread reads it.
     */
    private int time;
    /**
     * Loaded once in initData from shared storage.
     */
    private User mUser;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case ZLConstants.GETVERIFICATIONCODE:
                    // Resets the countdown, disables the button through setCodeText, starts a
                    // fresh ticking thread and moves focus to the code field.
                    time = ZLConstants.MAXTIME;
                    setCodeText();
                    new TimeThread().start();
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                    break;

                // Sent by TimeThread after each decrement; when time reaches 0, setCodeText
                // re-enables the button.
                case 0:
                    setCodeText();
                    break;

                case ZLConstants.UPDATEUSERACCOUNT:
                    // The phone number is read from the field when the reply is handled and stored
                    // as the account before ModifyCompleteActivity opens with type "phone"; this
                    // screen is not finished here.
                    mUser.setUser_account(mPhone.getText().toString());
                    SharedUtils.putUserToSP(ModifyPhoneStepTwoActivity.this, mUser);
                    Intent intent = new Intent(ModifyPhoneStepTwoActivity.this, ModifyCompleteActivity.class);
                    intent.putExtra("type", "phone");
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.modify_phone_2);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.login.R.string.modify_phone_num_2));
        mUser = SharedUtils.getUser(this);
    }

    @Override
    protected void initWidget() {
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit of the number re-evaluates both the get-code button and the submit
                // button.
                verifyPhone(s.toString());
                verifySubmit();
            }
        });

        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                verifySubmit();
            }
        });
    }

    private void verifySubmit() {
        // length() counts characters: "13800000000" with code "1" enables submit, while ten
        // characters or an empty code disables it.
        if (mPhone.length() == 11 && mVerificationCode.length() > 0) {
            mSubmit.setBackgroundResource(com.solnevex.login.R.drawable.blue_shape_selector);
            mSubmit.setEnabled(true);
        } else {
            mSubmit.setBackgroundResource(com.solnevex.login.R.drawable.blue_unable_shape);
            mSubmit.setEnabled(false);
        }

    }

    @OnClick({2131755260, 2131755349, 2131755581})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // The back, get-code and submit views are told apart by id here.
        if (view.getId() == com.solnevex.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.login.R.id.get_code) {
            getVerificationCode();
        } else if (view.getId() == com.solnevex.login.R.id.submit) {
            updateUserAccount();
        }
    }

    /*
        设置获取验证码文本
     */
    private void setCodeText() {
        // With time at 5, the label reads "已发送(5)s" and the button is disabled; at 0 the default
        // text returns and the button is enabled.
        if (time > 0) {
            mGetCode.setText("已发送(" + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_unable_shape));
        } else {
            mGetCode.setText(getResources().getString(com.solnevex.login.R.string.get_code));
            mGetCode.setEnabled(true);
            mGetCode.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_shape_selector));
        }
    }

    /*
        获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetVerificationCode");
        HttpParams params = new HttpParams();
        params.put("mobileNo", mPhone.getText().toString());
        // The number is sent as typed; get_code is enabled only when verifyPhone sees 11
        // characters and no running countdown.
        params.put("Smstype", 2);
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETVERIFICATIONCODE);
    }

    /*
        更新手机号
     */
    private void updateUserAccount() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateUser_account");
        HttpParams params = new HttpParams();
        params.put("user_account", mPhone.getText().toString());
        // user_id is added only when a user was loaded, and the request passes mHandler with
        // UPDATEUSERACCOUNT for the reply.
        if (mUser != null) {
            params.put("user_id", mUser.getUser_id());
        }
        params.put("VerificationCode", mVerificationCode.getText().toString());
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.UPDATEUSERACCOUNT);
    }

    /*
        验证手机号码
     */
    public void verifyPhone(String phone) {
        // Requiring time == 0 stops edits to the number from re-enabling the button during a
        // countdown.
        if (phone.length() == 11 && time == 0) {
            mGetCode.setBackgroundResource(com.solnevex.login.R.drawable.blue_shape_selector);
            mGetCode.setEnabled(true);
        } else {
            mGetCode.setBackgroundResource(com.solnevex.login.R.drawable.blue_unable_shape);
            mGetCode.setEnabled(false);
        }
    }

    /**
     * 时间线程
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // Starting from 3, it sleeps and posts at 2, 1 and 0, then exits. An interrupt only
            // prints the stack trace, and the loop carries on while time is above 0.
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
