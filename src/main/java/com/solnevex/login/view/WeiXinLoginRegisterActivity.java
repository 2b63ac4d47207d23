/*
 * Screen that links a WeChat sign-in to a phone number. initData fills the header and labels from
 * the launching intent. Text watchers enable the get-code and bind buttons from the phone and code
 * lengths. A get-code request starts a countdown: TimeThread lowers the shared field time once a
 * second and posts to handler, which redraws the button on the main thread. Binding posts phone
 * and code to the gateway, saves the returned token and passes it to the presenter to load user
 * info.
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

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.AppContext;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.NetResponse;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;
import com.solnevex.login.R2;
import com.solnevex.login.presenter.LoginHomePresenter;

import java.util.HashMap;
import java.util.Map;

public class WeiXinLoginRegisterActivity extends BaseActivity {

    @BindView(R2.id.phone)
    CleanEditText mPhone;
    @BindView(R2.id.code)
    CleanEditText mCode;
    @BindView(R2.id.bind)
    TextView mBind;
    @BindView(R2.id.get_code)
    TextView mGetCode;
    @BindView(R2.id.tv_end)
    TextView mTvEnd;
    @BindView(R2.id.head)
    ImageView mHead;
    @BindView(R2.id.name)
    TextView mName;

    private String mWECode;
    /**
     * Avatar address from the intent, drawn as a circle into mHead.
     */
    private String mIcon_url;
    /**
     * Read from the "isLogin" extra (false when absent) and only used to choose the label texts.
     */
    private boolean mIsLogin;
    /**
     * Built in initData and used only after a successful bind to request user info.
     */
    private LoginHomePresenter mWeChatPresenter;
    private String mWxOpenId;

    @Override
    public void setRootView() {
        setContentView(R.layout.weixin_regist);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mWECode = intent.getStringExtra("code");
            mWxOpenId = intent.getStringExtra("WxOpenId");
            String phone = intent.getStringExtra("phone");
            mIcon_url = intent.getStringExtra("icon_url");
            String name = intent.getStringExtra("name");
            mIsLogin = intent.getBooleanExtra("isLogin", false);
            // Only the wording changes: true says the number is already registered under the app
            // title and labels the button "绑定", false says it is not registered and labels it
            // "注册". Both labels lead to the same registerOrBind call.
            if (mIsLogin) {
                mTvEnd.setText(String.format("您的号码已在%s注册过啦", ZLConfig.getAppTitle()));
                mBind.setText("绑定");
            } else {
                mTvEnd.setText(String.format("您的号码未在%s注册", ZLConfig.getAppTitle()));
                mBind.setText("注册");
            }
            mName.setText(name);
            GlideUtils.loadImageCircle(this, mIcon_url, mHead);
            mPhone.setText(phone);
            // The phone number comes prefilled, so focus moves to the code field.
            mCode.requestFocus();
            mCode.requestFocusFromTouch();
            mCode.setFocusable(true);
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(getResources().getColorStateList(R.color.tick_text_selector));
        }
        // Created outside the null check, so it exists even when no intent extras were read.
        mWeChatPresenter = new LoginHomePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 10 characters, or 11 characters while a countdown still has seconds
                // left, disables and greys the button. Only exactly 11 characters with time at 0
                // enables it.
                if (mPhone.getText().length() == 11 && time == 0) {
                    mGetCode.setEnabled(true);
                    mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.tick_text_selector));
                } else {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.login_uncheck));
                }
            }

        });

        mCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Needs an 11-character phone and a non-empty code. This check runs only when the
                // code text changes, not when the phone text changes.
                if (mPhone.getText().length() == 11 && mCode.getText().length() > 0) {
                    mBind.setBackgroundResource(R.drawable.blue_tick_shape_selector);
                    mBind.setEnabled(true);
                } else {
                    mBind.setBackgroundResource(R.drawable.blue_uncheck_tick_shape);
                    mBind.setEnabled(false);
                }
            }
        });
    }

    @Override
    @OnClick({R2.id.close, R2.id.bind, R2.id.get_code})
    public void limitClick(View view) {
        // The base handling runs first, then the click is routed by view id.
        super.limitClick(view);
        if (view.getId() == R.id.close) {//返回
            finish();

        } else if (view.getId() == R.id.bind) {//注册或者绑定
            registerOrBind();

        } else if (view.getId() == R.id.get_code) {//获取验证码
            getVerificationCodeGateway();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setCodeText();
                    break;
            }
        }
    };
    /**
     * Seconds left in the SMS countdown, where 0 means idle. TimeThread writes it, and setCodeText
     * and the phone watcher read it.
     */
    private int time = 0;

    //设置验证码信息
    private void setCodeText() {
        // For example, with time 42 the button shows the already_send text followed by "42)s" and
        // stays disabled. At 0 it shows get_code again and is re-enabled.
        if (time > 0) {
            mGetCode.setText(getResources().getString(R.string.already_send) + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(ContextCompat.getColor(this, R.color.login_uncheck));
        } else {
            mGetCode.setText(getResources().getString(R.string.get_code));
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(ContextCompat.getColorStateList(this, R.color.tick_text_selector));
        }
    }

    private void registerOrBind() {
        // This local holds the phone text and hides the name TextView field of the same name
        // inside this method.
        String mName = mPhone.getText().toString();
        // If the number fails the check, nothing is sent and no message is shown.
        if (StringUtils.isChinaPhoneLegal(mName)) { //手机号码正确
            KeyBoardUtils.closeKeybord(mPhone, this); //隐藏软键盘
            bindWeChatGateway();
        }
    }

    /**
     * 网关 绑定
     */
    private void bindWeChatGateway() {
        String url  = SolneVexConfig.getZLGatewayUrl("/gatewayAction/wxBound");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mPhone.getText().toString());
        params.put("code", mCode.getText().toString());

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("绑定账号成功");
                // The body is parsed in two steps: first the NetResponse envelope, then its data
                // string as a LoginToken.
                NetResponse netResponse = JSONObject.parseObject(result.getHttpBody(), NetResponse.class);
                LoginToken token = JSONObject.parseObject(netResponse.getData(), LoginToken.class);
                // Stored under the key "token" through the application context, before the
                // presenter is asked for user info with an empty first argument.
                SharedUtils.putObjectToSP(AppContext.get(), token, "token");
                mWeChatPresenter.requestUserInfo("", token);
            }
        }, true);
    }

    /**
     * Each pass sleeps one second, decrements time and posts message 0. Starting at MAXTIME this
     * gives MAXTIME ticks, and the last one, at 0, restores the button. An interrupt skips that
     * second's decrement and the loop goes on.
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    time--;
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 网关 获取验证码
     */
    private void getVerificationCodeGateway() {
        String url  = SolneVexConfig.getZLGatewayUrl("/gatewayAction/sendSmsCode");
        Map<String, Object> params = new HashMap<>();
        // The park id is read from shared preferences, and smsType marks the code as one for
        // WeChat binding.
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("phone", mPhone.getText().toString());
        params.put("smsType", "WechatBound");

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The countdown starts only in onSuccess. time is set before setCodeText so the
                // button disables at once, and then the thread takes over the ticking.
                time = ZLConstants.MAXTIME;
                setCodeText();
                new TimeThread().start();
                // Focus returns to the code field so the received code can be typed straight away.
                mCode.setFocusable(true);
                mCode.setFocusableInTouchMode(true);
                mCode.requestFocus();
            }
        }, false);
    }
}
