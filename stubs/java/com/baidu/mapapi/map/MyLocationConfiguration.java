/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

/**
 * 定位图层的显示方式
 */
public class MyLocationConfiguration {

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL,
        FOLLOWING,
        COMPASS
    }
}
