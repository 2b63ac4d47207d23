/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng mPosition;
    BitmapDescriptor mIcon;
    String mTitle;
    float mRotate;

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        this.mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * 旋转角度，逆时针，取 0~360
     */
    public void setRotate(float rotate) {
        float r = rotate % 360;
        this.mRotate = r < 0 ? r + 360 : r;
    }
}
