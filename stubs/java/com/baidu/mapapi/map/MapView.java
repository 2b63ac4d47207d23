/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 地图视图：一块浅灰的空白区域，不画瓦片；触摸事件交给 BaiduMap 的触摸监听
 */
public final class MapView extends FrameLayout {

    private final BaiduMap mBaiduMap = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xE1));
    }

    public final BaiduMap getMap() {
        return mBaiduMap;
    }

    /**
     * Lifecycle calls do nothing here, unlike the SDK, where they pause and resume the map's
     * rendering.
     */
    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        mBaiduMap.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 没有缩放按钮可显示
     */
    public final void showZoomControls(boolean show) {
    }

    /**
     * 没有比例尺可显示
     */
    public final void showScaleControl(boolean show) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mBaiduMap.dispatchTouch(event);
        return true;
    }
}
