/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图控制器：状态、覆盖物、信息窗、定位图层都只记在内存里，不画地图。
 * 改变地图状态时照 SDK 的顺序回调 OnMapStatusChangeListener（开始、变化中、结束），在主线程上。
 */
public class BaiduMap {

    static final float DEFAULT_ZOOM = 12.0f;
    private static final float MIN_ZOOM = 4.0f;
    private static final float MAX_ZOOM = 21.0f;

    /**
     * onMapStatusChangeStart(MapStatus, int) 的原因：开发者调用接口改变了地图状态
     */
    public static final int REASON_DEVELOPER_CHANGE = 3;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus(new LatLng(0, 0), DEFAULT_ZOOM);
    private InfoWindow mInfoWindow;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMapTouchListener mOnMapTouchListener;
    private OnMapStatusChangeListener mOnMapStatusChangeListener;

    BaiduMap() {
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * No animation runs here: this does the same as setMapStatus and reports the whole change in
     * one posted batch, while the SDK animates and calls onMapStatusChange repeatedly along the
     * way.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next = update.applyTo(mMapStatus);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        final MapStatus status = new MapStatus(next.target, zoom);
        mMapStatus = status;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = mOnMapStatusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(status);
                    listener.onMapStatusChangeStart(status, REASON_DEVELOPER_CHANGE);
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.newOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options == null) {
            return added;
        }
        for (OverlayOptions option : options) {
            if (option != null) {
                added.add(addOverlay(option));
            }
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        overlay.mMap = null;
    }

    /**
     * 清空地图上所有覆盖物和信息窗
     */
    public final void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.mMap = null;
        }
        mOverlays.clear();
        mInfoWindow = null;
    }

    /**
     * The window is only stored and never shown, unlike the SDK, which draws it above its
     * position.
     */
    public final void showInfoWindow(InfoWindow infoWindow) {
        this.mInfoWindow = infoWindow;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        this.mMyLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        this.mMyLocationData = data;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.mMyLocationConfiguration = configuration;
    }

    /**
     * The listener is only stored and never called, since this stub has no marker taps; the SDK
     * calls it when a marker is tapped.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.mOnMarkerClickListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mOnMapTouchListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.mOnMapStatusChangeListener = listener;
    }

    /**
     * MapView 把触摸事件交到这里
     */
    void dispatchTouch(MotionEvent event) {
        if (mOnMapTouchListener != null) {
            mOnMapTouchListener.onTouch(event);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
