/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private String mTitle;
    private Bundle mExtraInfo;
    private int mZIndex;
    private boolean mDraggable;
    private MarkerAnimateType mAnimateType = MarkerAnimateType.none;

    /**
     * 标记加到地图上时的动画
     */
    public enum MarkerAnimateType {
        none,
        drop,
        grow,
        jump
    }

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        this.mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        if (icon == null) {
            throw new IllegalArgumentException("marker's icon can not be null");
        }
        this.mIcon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.mTitle = title;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.mExtraInfo = extraInfo;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.mZIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.mDraggable = draggable;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.mAnimateType = animateType == null ? MarkerAnimateType.none : animateType;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (mPosition == null) {
            throw new IllegalStateException("when you add marker, you must set the position");
        }
        if (mIcon == null) {
            throw new IllegalStateException("when you add marker, you must set the icon");
        }
        // draggable and animateType are not passed on to the Marker here, unlike the SDK, where
        // the marker can then be dragged and animates as it is added.
        Marker marker = new Marker();
        marker.mPosition = mPosition;
        marker.mIcon = mIcon;
        marker.mTitle = mTitle;
        marker.mExtraInfo = mExtraInfo;
        marker.zIndex = mZIndex;
        return marker;
    }
}
