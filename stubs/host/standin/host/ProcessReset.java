/*
 * Host stand-in (not app code): on a device every run of the app is a new process. Robolectric keeps
 * one class loader for many tests, so the process-wide state that the app's start sets up
 * (AppContext, ARouter, EventBus's default bus, AppManager's activity stack, ButterKnife's click guard) is
 * cleared after each test, and the next test's Application starts as in a new process.
 */
package standin.host;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.AppContext;
import com.solnevex.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ProcessReset {

    private ProcessReset() {
    }

    public static void reset() {
        AppContext.mAppContext = null;
        AppManager.mActivitys.clear();
        set(ARouter.class, "hasInit", false);
        set(forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        call(forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        set(EventBus.class, "defaultInstance", null);
        set(forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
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
