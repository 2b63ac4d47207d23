/*
 * Sets up push messaging and analytics, and routes incoming notification messages. preInit
 * configures the ACCS client and pre-initialises the SDK. init completes SDK setup, installs a
 * custom message handler, registers the device and saves the returned token, then registers the
 * vendor push channels. A notification that passes the per-user receive switch is shown, then
 * either one EventBus event is posted or an unread-count request is made, depending on the
 * message's app_view extra and the top activity's class name. onAppStart reports app start only
 * once the agreement cache file has content.
 */
package com.solnevex.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.service.NotificationCenter;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 类说明:推送工具类
 */

public class PushHelper {

    /**
     * 预初始化
     *
     * @param context 上下文
     */
    public static void preInit(Context context) {
        // Any exception from ACCS setup is caught and printed, so the SDK pre-initialisation below
        // still runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + ZLConfig.APP_KEY);
            builder.setAppSecret(ZLConfig.MESSAGE_SECRET);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(context, ZLConfig.APP_KEY, ZLConfig.getAppTitle());
    }

    /**
     * 推送初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        UMConfigure.init(context,
                ZLConfig.APP_KEY,
                "apex",
                UMConfigure.DEVICE_TYPE_PHONE,
                ZLConfig.MESSAGE_SECRET);
        //设置页面采集方式
        MobclickAgent.setPageCollectionMode(
                MobclickAgent.PageMode.LEGACY_MANUAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        //开启友盟日志
        UMConfigure.setLogEnabled(true);
        //获取消息推送代理示例
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Installs the custom message handler on the push agent before registration is requested.
        pushAdvancedFunction(context);
        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                // 注册成功会返回device token
                ZLLogger.debug("deviceToken --> " + deviceToken);
                // The token is saved under device_token through the global AppContext, so
                // AppContext.init must have run before this callback fires, or get throws.
                SharedUtils.put(AppContext.get(), "device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // On failure the code only logs; nothing is written, so any token saved earlier
                // stays in storage.
                ZLLogger.debug("deviceToken --> 注册失败");
            }
        });
        registerDeviceChannel(context);
    }

    //初始化其它推送通道
    private static void registerDeviceChannel(Context context) {
        // 初始化小米辅助推送
        MiPushRegistar.register(context, ZLConfig.XM_ID, ZLConfig.XM_KEY);
        // 初始化华为推送
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //mzId设置为“魅族平台的appId”，mzKey设置为“魅族平台的appKey“
        MeizuRegister.register(context, ZLConfig.MZ_APP_ID, ZLConfig.MZ_APP_KEY);
        OppoRegister.register(context, ZLConfig.OPPO_APP_KEY, ZLConfig.OPPO_APPSECRET);
        VivoRegister.register(context);
    }

    /**
     * 主进程判断方法
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    //自定义消息逻辑处理
    private static void pushAdvancedFunction(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        //设置通知栏显示的通知数量
        pushAgent.setDisplayNotificationNumber(0);
        //定制消息处理逻辑。
        UmengMessageHandler msgHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Overriding without calling super sends every notification message to
                // notificationMsg instead of the handler's default display.
                notificationMsg(context, uMessage);//显示自定义消息
            }
        };
        //如果不用默认的，需要开发者自定义Handler
        pushAgent.setMessageHandler(msgHandler);
    }

    private static void notificationMsg(Context context, UMessage msg) {
        // A message with no raw JSON body is dropped before any display or event.
        if (msg == null || msg.getRaw() == null) return;
        // Any exception from display, event posting or the network call is caught and printed, so
        // one bad message does not escape the handler.
        try {
            JSONObject message = msg.getRaw();
            ZLLogger.debug("收到---message=" + message.toString());
            // The per-user receive flag defaults to true, so notifications are shown unless false
            // has been stored for the current user.
            boolean isReceiveMessage = (boolean) SharedUtils.getWithUser(context, "receive", true);
            if (isReceiveMessage) {
                // A custom sound other than default selects showShopNotification. A null, empty or
                // default sound uses showNotification. For example, a sound of ring takes the
                // first branch and default takes the second.
                if (!StringUtils.isEmpty(msg.sound) && !"default".equals(msg.sound)) {
                    //使用指定提示语
                    NotificationCenter.getInstance(context).showShopNotification(message);
                } else {
                    NotificationCenter.getInstance(context).showNotification(message);
                }
                //通知app消息红点列表
                Activity topActivity = AppManager.getAppManager().getTopActivity();
                String simpleName = topActivity.getClass().getSimpleName();
                // A missing app_view key gives null, which matches none of the string checks
                // below.
                String appType = msg.extra.get("app_view");//消息类型标识
                // The order of checks matters. bus_check_succeed wins even when
                // InspectTicketActivity is on top. That activity then gets INSPECT_TICKET for any
                // other type, so shared_resource_orders_verify with it on top posts
                // INSPECT_TICKET, not VERIFY_RES. Only when no branch matches is the unread count
                // requested through NetHelper.
                if ("bus_check_succeed".equals(appType)) {
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.REQUEST_REFRESH_INSPECT_TICKET));
                } else if ("InspectTicketActivity".equals(simpleName)) {
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.INSPECT_TICKET));
                } else if ("shared_resource_orders_verify".equals(appType)) {
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.VERIFY_RES));
                } else if ("ReadilyPhotoActivity".equals(simpleName)) {
                    EventBus.getDefault().post(new MessageEvent(ZLConstants.READILY_PHOTO_REFRESH));
                } else {
                    NetHelper.reqMsgNoRead(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 启动应用
     */
    public static void onAppStart(Activity context) {
        // App start is reported to the push agent only when the file named by CACHE_AGREEMENT_NAME
        // holds non-empty content.
        String comeInStatus = ZLCacheUtil.readFileData(context, ZLCacheUtil.CACHE_AGREEMENT_NAME);
        if (StringUtils.isNotEmpty(comeInStatus)) {
            PushAgent.getInstance(context).onAppStart();
        }
    }
}
