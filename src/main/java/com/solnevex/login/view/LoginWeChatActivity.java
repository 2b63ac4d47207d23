/*
 * Runs the entry login screen, with WeChat login, phone login, register, close and a
 * server-environment picker. initData registers the activity with EventBus, creates the presenter
 * and fills a two-item environment list whose position matches ZLConfig.envMode (0 test, 1
 * production). A WeChat tap stores this class's simple name under "login_key" before requesting
 * authorization. When a LoginEvent with repCode 0 arrives, onMoonEvent checks that key and passes
 * the event through handler as message 200, which hands the code to the presenter. Confirming an
 * environment writes envMode, then fetches that environment's server addresses and copies them
 * into SolneVexConfig by apptypeId.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.UMShareAPI;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.EnvironmentBean;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.LoginEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.OSSClientUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.login.presenter.LoginHomePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at /login/home. Callers may pass the boolean extra "with_result", which
 * goes to the presenter and on to the phone login screen.
 */
@Route(path = "/login/home")
public class LoginWeChatActivity extends BaseActivity {

    @BindView(com.solnevex.login.R.id.tvChoseService)
    TextView mTvChose;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Created in initData and used by the WeChat button check and by handler, so it is null before
     * initData runs.
     */
    private LoginHomePresenter mHomePresenter;
    /**
     * Holds the "with_result" extra, which defaults to false when absent.
     */
    private boolean mWithResult;

    /**
     * Index into mListItem of the environment picked in the dialog. It is also sent as apptypeId
     * when fetching server addresses.
     */
    private int currentIndex = 0;
    /**
     * Position 0 holds the test label and position 1 the production label. ZLConfig.envMode
     * indexes this list directly, so it must be 0 or 1 when initData runs.
     */
    private List<String> mListItem = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.layout_wechat_login);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTip.setText(String.format("没有%s账号？", ZLConfig.getAppTitle()));
        mIvLogo.setImageResource(ZLConfig.getAppLogo());
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHomePresenter = new LoginHomePresenter(this);
        mWithResult = getIntent().getBooleanExtra("with_result", false);
        mHomePresenter.setWithResult(mWithResult);
        mListItem.add("测试环境");
        mListItem.add("生产环境");
        //生产环境下隐藏环境选择
        if (ZLConfig.envMode == 1) {
            mTvChose.setVisibility(View.GONE);
        }
        // The label follows the current mode; for example, envMode 0 shows the first entry, the
        // test label.
        mTvChose.setText(mListItem.get(ZLConfig.envMode));
    }

    @Override
    @OnClick({com.solnevex.login.R.id.close, com.solnevex.login.R.id.register, com.solnevex.login.R.id.wechat_login, com.solnevex.login.R.id.phone_login, com.solnevex.login.R.id.tvChoseService})
    public void limitClick(final View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.login.R.id.close) {//关闭监听
            finish();
        } else if (id == com.solnevex.login.R.id.register) {//跳转到注册
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == com.solnevex.login.R.id.wechat_login) {//微信授权登录
            // Authorization is requested only when the presenter's isWxLogin returns true;
            // otherwise the tap does nothing.
            if (mHomePresenter.isWxLogin()) {
                // onMoonEvent acts only while this key holds this class's simple name, so a stored
                // value of any other non-empty string makes it ignore the login result.
                SharedUtils.put(this, "login_key", LoginWeChatActivity.class.getSimpleName());
                //调用微信登录方法
                LoginUtils.reqWxLogin(this);
            }
        } else if (view.getId() == com.solnevex.login.R.id.phone_login) {
            //手机号和密码登录
            Intent intent = new Intent(this, LoginHomeActivity.class);
            // The flag is forwarded so the phone login screen can report back in the same way.
            intent.putExtra("with_result", mWithResult);
            // The request code 0x42 is matched in onActivityResult.
            startActivityForResult(intent, 0x42);
        } else if (id == com.solnevex.login.R.id.tvChoseService) {
            //选择服务器
            changeEnvironment();
        }
    }

    /**
     * Shows the picker dialog. The choice takes effect only when confirm is tapped, so dismissing
     * the dialog leaves envMode and the label unchanged.
     */
    private void changeEnvironment() {
        final ZLDateDialog dialog = new ZLDateDialog(this)
                .buildSexDialog();
        // The dialog always opens on item 0, so currentIndex starts there and then follows the
        // user's scrolling.
        currentIndex = 0;
        dialog.setListItem(mListItem, 0);
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // envMode is set to the picked index before the network call. changeConfig may
                // overwrite it later with the apptypeId the server returns.
                ZLConfig.envMode = currentIndex;
                mTvChose.setText(mListItem.get(currentIndex));
                //获取所选环境的服务器地址
                getAppEnvironmentDetails();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the social SDK so its own login or share callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A successful phone login passes LOGIN_SUCCESS up to this screen's caller and closes this
        // screen too.
        if (requestCode == 0x42 && resultCode == ZLConstants.LOGIN_SUCCESS) {
            setResult(ZLConstants.LOGIN_SUCCESS);
            finish();
        }
    }

    /**
     * Always queries the PROD_API base, whichever environment was picked, with apptypeId set to
     * currentIndex. The response's repData is parsed into an EnvironmentBean; when that comes back
     * null, nothing changes.
     */
    private void getAppEnvironmentDetails() {
        String url = SolneVexConfig.PROD_API + "/api/SystemUpdate/GetappenvironmentDetails";
        HttpParams params = new HttpParams();
        params.put("apptypeId", currentIndex);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                EnvironmentBean environmentBean = JSONObject.parseObject(result.getRepData(), EnvironmentBean.class);
                if (environmentBean != null) {
                    // The mode is taken from the server's apptypeId rather than from currentIndex.
                    // initOss runs before the switch below updates the site addresses.
                    changeConfig(environmentBean.getApptypeId());
                    OSSClientUtils.getInstance().initOss();
                    //按环境类型更新服务器地址
                    switch (environmentBean.getApptypeId()) {
                        case 0:
                            SolneVexConfig.TEST_PASSPORT = environmentBean.getOauthSite();
                            SolneVexConfig.TEST_API = environmentBean.getApiSite();
                            SolneVexConfig.TEST_WEIXIN = environmentBean.getWeiXinSite();
                            SolneVexConfig.TEST_PARK = environmentBean.getParkSite();
                            break;
                        case 1:
                            SolneVexConfig.PROD_PASSPORT = environmentBean.getOauthSite();
                            SolneVexConfig.PROD_API = environmentBean.getApiSite();
                            SolneVexConfig.PROD_WEIXIN = environmentBean.getWeiXinSite();
                            SolneVexConfig.PRO_PARK = environmentBean.getParkSite();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    LoginEvent loginEvent = (LoginEvent) msg.getData().getSerializable(LoginEvent.class.getSimpleName());
                    if (loginEvent != null) {
                        // Sends the WeChat authorization code to the presenter, with 0 as the
                        // second argument.
                        mHomePresenter.loginWeChat(loginEvent.getCode(), 0);
                    }
                    break;
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final LoginEvent loginEvent) {
        if (loginEvent.getRepCode() == 0) {
            // The subscriber already runs on the main thread, so runOnUiThread executes this block
            // at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //判断key
                    String key = (String) SharedUtils.get(LoginWeChatActivity.this, "login_key", "");
                    if (StringUtils.isEmpty(key)) {
                        return;
                    }
                    //如果是当前登录key
                    if (key.equals(LoginWeChatActivity.class.getSimpleName())) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(LoginEvent.class.getSimpleName(), loginEvent);
                        message.setData(bundle);
                        message.what = 200;
                        // Hands the event to handler, which starts the presenter's WeChat login.
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }


    /**
     * Sets isDebug to true for every mode, including production (1), and stores the given mode as
     * envMode.
     */
    public void changeConfig(int evnMode) {
        ZLConfig.isDebug = true;
        ZLConfig.envMode = evnMode;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData so the bus no longer holds this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
