/*
 * Registers the app with WeChat once the user has accepted the privacy agreement. It uses the
 * application context from AppContext and the app key in ZLConfig, then logs whether registration
 * succeeded. The single instance holds no state, so each initConfig call creates a new API object
 * and registers again.
 */
package com.belvivo.solnevex;

import android.content.Context;

import com.solnevex.library.AppContext;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.ZLLogger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用配置：用户同意隐私协议后才执行的第三方初始化（推送由 PushHelper.init 负责）。
 * <p>
 * AgreementActivity calls initConfig once, right after PushHelper.init, when the user confirms.
 * It registers the app with WeChat under ZLConfig.WECHAT_APP_KEY, which WeChat login
 * (LoginUtils.reqWxLogin) and the wxapi callbacks rely on.
 */
public class ApplicationHelper {

    private static ApplicationHelper mInstance;

    private ApplicationHelper() {
    }

    /**
     * synchronized makes the null check and the assignment one step, so two threads calling at the
     * same moment still share one instance.
     */
    public static synchronized ApplicationHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ApplicationHelper();
        }
        return mInstance;
    }

    /**
     * 同意隐私协议后初始化配置
     */
    public void initConfig() {
        Context context = AppContext.get();
        //注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, ZLConfig.WECHAT_APP_KEY, true);
        // The boolean result is only logged: a false return does not stop initConfig, and this
        // code never retries it.
        boolean registered = api.registerApp(ZLConfig.WECHAT_APP_KEY);
        ZLLogger.debug("registerApp weixin --> " + registered);
    }
}
