/*
 * Launch screen that routes by consent. If the agreement cache reads back empty, it opens
 * AgreementActivity and closes. Otherwise it sets first_load, starts a background refresh of the
 * saved park and, after DELAY_MILLIS, opens MainActivity through a SPLASH_CODE message. The park
 * refresh is not awaited, so MainActivity may start before its result is saved.
 */
package com.belvivo.solnevex.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belvivo.solnevex.MainActivity;
import com.belvivo.solnevex.R;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.base.SplashFragmentActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

/**
 * 启动界面
 */
public class SplashActivity extends SplashFragmentActivity {

    @BindView(R.id.splash_iv)
    ImageView mSplashIv;

    /**
     * The only message code handleMessage acts on; any other code is ignored.
     */
    private final static int SPLASH_CODE = 111;

    /**
     * Delay in milliseconds before leaving the splash screen once consent exists.
     */
    private static final int DELAY_MILLIS = 1000;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SPLASH_CODE:
                    skipToActivity();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initData() {
        String agreement = ZLCacheUtil.readFileData(this, ZLCacheUtil.CACHE_AGREEMENT_NAME);
        if (StringUtils.isEmpty(agreement)) {
            //从来没有点击过同意按钮，启动弹框
            Intent intent = new Intent(this, AgreementActivity.class);
            // Finishing right away means this screen is not returned to; AgreementActivity starts
            // a new SplashActivity after consent.
            startActivity(intent);
            finish();
        } else {
            SharedUtils.put(this, "first_load", true);
            //不再需要点击同意按钮，直接延时跳转
            refreshAllPark();
            handler.sendEmptyMessageDelayed(SPLASH_CODE, DELAY_MILLIS);
        }
    }


    /**
     * 重新加载园区
     */
    private void refreshAllPark() {
        final String parkId = SharedUtils.getParkId(this);

        // With no saved park id there is nothing to match, so no request is made.
        if (!StringUtils.isEmpty(parkId)) {
            String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");
            NetHelper.reqGet(this, url, null, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {

                    // Only the entry whose park_id equals the saved id is stored as current_park;
                    // a null parse or no match leaves the stored value unchanged.
                    List<ParkBean> parkBeen = JSONObject.parseArray(result.getRepData(), ParkBean.class);
                    if (parkBeen != null) {
                        for (ParkBean bean : parkBeen) {
                            if (parkId.equals(bean.getPark_id())) {
                                SharedUtils.putObjectToSP(SplashActivity.this, bean, "current_park");
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty on purpose: Back does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转到主activity
     */
    private void skipToActivity() {
        // Cache config is set up just before MainActivity starts, and finish removes the splash
        // from the back stack.
        ZLCacheConfig.initConfig(this);
        Intent mIntent = new Intent(this, MainActivity.class);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("启动页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("启动页");
    }
}
