/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), for this app: no positioning is done
 * here. LocationClient answers each start() once through its listeners on the main thread, with
 * the location a caller set through setLocationForTest, or else with a result that has no fix
 * (no coordinates, no city), as the SDK does when it cannot locate.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static boolean sAgreePrivacy;
    /**
     * 测试给出的位置；为 null 时回调“未定位到”
     */
    private static BDLocation sTestLocation;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> mAbstractListeners = new ArrayList<>();
    /**
     * The option is only kept. None of its settings, scanSpan included, changes what start()
     * delivers, whereas the SDK keeps locating every scanSpan milliseconds when that is 1000 or
     * more.
     */
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    /**
     * 未先 setAgreePrivacy(true) 时同 SDK 一样拒绝创建
     */
    public LocationClient(Context context) throws Exception {
        // The context is not used in this stub, unlike the SDK, which needs it to run its location
        // service.
        if (!sAgreePrivacy) {
            throw new Exception("请在 LocationClient 创建前调用 setAgreePrivacy(true)");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * 只供测试：之后每次 start 都回调这个位置（null 恢复为“未定位到”）
     */
    public static void setLocationForTest(BDLocation location) {
        sTestLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.mOption = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mAbstractListeners.contains(listener)) {
            mAbstractListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mAbstractListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = sTestLocation != null ? sTestLocation : new BDLocation();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(mAbstractListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
