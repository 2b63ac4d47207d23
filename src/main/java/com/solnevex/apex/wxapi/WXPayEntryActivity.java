/*
 * Receives WeChat payment results. It creates an IWXAPI for the configured app key and passes both
 * the launching intent and any later intent to it, with this activity acting as the handler.
 * Requests are only logged. Each response is mapped from errCode to a PayEvtBean on EventBus, with
 * the same values as WXEntryActivity, and then the activity closes with no animation.
 */
package com.solnevex.apex.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // api is created here before handleIntent, and onNewIntent relies on it being set.
        api = WXAPIFactory.createWXAPI(this, ZLConfig.WECHAT_APP_KEY);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest delivery
        // rather than the one that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        ZLLogger.debug(TAG, "onPayFinish, errCode = BaseReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        ZLLogger.debug("onPayFinish, errCode = " + errCode + " " + resp.errStr);
        // The mapping is 0 to 986364, -1 to -1 and -2 to -2. Any other errCode posts no event, yet
        // the activity still finishes.
        if (errCode == 0) {
            EventBus.getDefault().post(new PayEvtBean(-10, 986364));
        } else if (errCode == -1) {
            EventBus.getDefault().post(new PayEvtBean(-10, -1));

        } else if (errCode == -2) {
            EventBus.getDefault().post(new PayEvtBean(-10, -2));

        }
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is keyed by the title plus a space, and onPause uses the same key.
        MobclickAgent.onPageStart(getTitle() + " ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTitle() + " ");
    }
}
