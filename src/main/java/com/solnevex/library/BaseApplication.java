/*
 * Sets up shared services once per process in onCreate and keeps the instance that getInstance
 * returns. The order matters: instance is set first, so code reached from the later setup steps
 * can already call getInstance. The activity callbacks are registered before any activity is
 * created, so AppManager sees every activity. ARouter's log and debug switches are turned on
 * before init, which is when ARouter reads them.
 */
package com.solnevex.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.net.utils.OkGoConfig;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.ZLLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 各模块 Application 的基类：应用启动时做一次性的初始化。
 * AppContext、ARouter（调试时开日志）、OkGo（超时取 OkGoConfig，单位秒），
 * 并把每个 Activity 的创建 / 销毁登记到 AppManager（推送消息靠它取栈顶页面）。
 * 友盟推送在用户同意隐私协议后由 AgreementActivity 调 PushHelper.init 启动，这里不启动。
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate and never cleared; null only before the application object has been created.
     */
    private static BaseApplication instance;

    /**
     * 话题列表需要刷新（发布 / 评论话题后置 true，话题首页读到后复位）
     */
    public boolean refreshTopic;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        initARouter();
        initOkGo();
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
        ZLLogger.debug("BaseApplication---------------onCreate");
    }

    private void initARouter() {
        if (ZLConfig.isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout covers one phase: connect limits opening the connection, while read and
        // write limit the wait between transfers rather than the whole request.
        builder.readTimeout(OkGoConfig.DEFAULT_MILLISECONDS_INPUT_TIME, TimeUnit.SECONDS);
        builder.writeTimeout(OkGoConfig.DEFAULT_MILLISECONDS_OUT_TIME, TimeUnit.SECONDS);
        builder.connectTimeout(OkGoConfig.DEFAULT_MILLISECONDS_CONNECT_TIME, TimeUnit.SECONDS);
        // The client is set right after init, so every OkGo request shares these timeouts.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }

    /**
     * Activity 入栈 / 出栈
     */
    private static class ActivityCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Runs for every new activity instance, including one recreated after a configuration
            // change, so each instance gets its own push.
            AppManager.getAppManager().pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Paired with the push above; the other callbacks stay empty because only creation and
            // destruction change the stack.
            AppManager.getAppManager().popActivity(activity);
        }
    }
}
