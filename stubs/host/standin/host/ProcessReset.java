/*
 * Host stand-in (not app code): on a device every run of the app is a new process. Robolectric keeps
 * one class loader for many tests, so the process-wide state that the app's start sets up
 * (AppContext, ARouter, EventBus's default bus, AppManager's activity stack, ButterKnife's click guard, the
 * app's and the stood-in SDKs' singletons, FileProvider's cached roots) is cleared after each test, as is the JVM's
 * HTTP proxy that AppHosts sets for the OSS uploads, and the next test's Application starts as in a new process.
 * HTTP calls still waiting or running are cancelled (a process that ends sends nothing more), so no late answer
 * reaches the next test's screens and no late request the next test's backend.
 */
package standin.host;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.solnevex.library.AppContext;
import com.solnevex.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class ProcessReset {

    private ProcessReset() {
    }

    /**
     * Static fields that hold a singleton (with the context of the test that made it) or a value set at run time.
     * Setting a field initializes its class: NotificationCenter's initializer needs AppContext, so it is cleared
     * only while the app's context is set.
     */
    private static final String[][] STATICS = {
            {"com.solnevex.library.utils.BLUtils", "sClientManager"},
            {"com.solnevex.library.camera.FaceCameraView", "instance"},
            {"com.solnevex.library.config.PersonOrderConfig", "mOrderList", "mPublishList", "mApplyList", "mPartakeList"},
            {"com.solnevex.library.utils.OSSClientUtils", "instance"},
            {"com.solnevex.library.utils.OBSClientUtils", "instance"},
            {"com.solnevex.library.utils.ToastUtils", "mToast"},
            {"com.solnevex.library.utils.DictUtils", "single"},
            {"com.solnevex.library.utils.BaiDuMapUtil", "instance"},
            {"com.solnevex.library.utils.GlideCacheUtils", "instance"},
            {"com.solnevex.library.utils.MediaPlayUtil", "mMediaPlayer"},
            {"com.solnevex.property.utils.MediaPlayUtil", "mInstance"},
            {"com.solnevex.login.utlis.FingerprintController", "mInstance"},
            {"com.solnevex.library.zhilingpay.PayDialogFragment", "f"},
            {"com.solnevex.deliveryaddress.fragment.InvoiceDialogFragment", "mFragmentManager"},
            {"com.umeng.message.PushAgent", "sInstance"},
            {"com.umeng.socialize.UMShareAPI", "sInstance"},
            {"com.baidu.location.LocationClient", "sTestLocation"},
    };

    public static void reset() {
        endCalls();
        // Glide keeps the first test's context and loads on its own threads, whose answers would reach the next test
        Glide.tearDown();
        if (AppContext.mAppContext != null) {
            set(forName("com.solnevex.library.service.NotificationCenter"), "notification", null);
        }
        for (String[] statics : STATICS) {
            for (int i = 1; i < statics.length; i++) {
                set(forName(statics[0]), statics[i], null);
            }
        }
        set(forName("com.solnevex.library.utils.StringUtils"), "lastClickTime", 0L);
        Map<?, ?> fileProviderRoots = (Map<?, ?>) get(forName("android.support.v4.content.FileProvider"), "sCache");
        synchronized (fileProviderRoots) {
            fileProviderRoots.clear();
        }
        AppContext.mAppContext = null;
        AppManager.mActivitys.clear();
        set(ARouter.class, "hasInit", false);
        set(forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        call(forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        set(EventBus.class, "defaultInstance", null);
        set(forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Cancels the HTTP calls of the ending test's client and waits (at most 5 s) until none runs. */
    private static void endCalls() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Dispatcher dispatcher = client.dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5_000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        client.connectionPool().evictAll();
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Class<?> type, String method) {
        try {
            Method m = type.getDeclaredMethod(method);
            m.setAccessible(true);
            m.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
