/*
 * Receives WeChat SDK responses and turns login and payment results into EventBus events, then
 * closes itself. When no "login_key" session is stored, the response is first passed to the Umeng
 * callback superclass, and handling then continues here. An authorization response with a
 * non-empty code posts a LoginEvent and finishes straight away. Every other response is mapped
 * from its errCode to a PayEvtBean before the activity finishes without a transition animation.
 */
package com.solnevex.apex.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.solnevex.library.event.LoginEvent;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the superclass setup throws, the activity closes instead of crashing.
        try {
            super.onCreate(savedInstanceState);
        }catch (Exception e){
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.getType()==19){
            //这个页面是打开小程序之后的回调
            WXLaunchMiniProgram.Resp req = (WXLaunchMiniProgram.Resp) baseResp;
            String extMsg = req.extMsg;
        }
        final String mSessionId = (String) SharedUtils.get(this, "login_key","");
        //没有登录会话时交给友盟处理
        if (StringUtils.isEmpty(mSessionId)){
            super.onResp(baseResp);
        }
        // An authorization response whose code is empty does not return here; it falls through to
        // the errCode mapping. For example, errCode -2 then posts PayEvtBean(-10, -2).
        if (baseResp instanceof SendAuth.Resp) {
            final String auth_code = ((SendAuth.Resp) baseResp).code;
            if (StringUtils.isNotEmpty(auth_code)) {
                ZLLogger.debug("接受到回调");
                EventBus.getDefault().post(new LoginEvent(0, auth_code));
                finish();
                return;
            }
        }

        int errCode = baseResp.errCode;
        ZLLogger.debug("onPayFinish, errCode = " + errCode + " " + baseResp.errStr);
        // errCode 0 posts 986364 as the second value, while -1 and -2 pass through unchanged. Any
        // other code posts nothing, but the activity still finishes.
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
        // Page tracking uses the title plus a trailing space, and onPause ends the page under the
        // same name so the two calls pair up.
        MobclickAgent.onPageStart(getTitle() + " ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTitle() + " ");
    }
}
