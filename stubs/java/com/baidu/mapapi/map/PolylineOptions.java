/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> mPoints;
    private int mColor = 0xFF000000;
    private int mWidth = 5;
    private int mZIndex;

    /**
     * 折线的点，至少 2 个，不能有 null
     */
    public PolylineOptions points(List<LatLng> points) {
        if (points == null) {
            throw new IllegalArgumentException("points list can not be null");
        }
        if (points.size() < 2) {
            throw new IllegalArgumentException("points count can not less than 2");
        }
        if (points.contains(null)) {
            throw new IllegalArgumentException("points list can not contains null");
        }
        this.mPoints = points;
        return this;
    }

    public PolylineOptions width(int width) {
        if (width > 0) {
            this.mWidth = width;
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.mColor = color;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.mZIndex = zIndex;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (mPoints == null) {
            throw new IllegalStateException("when you add polyline, you must at least supply 2 points");
        }
        Polyline polyline = new Polyline();
        polyline.mPoints = new ArrayList<>(mPoints);
        polyline.mColor = mColor;
        polyline.mWidth = mWidth;
        polyline.zIndex = mZIndex;
        return polyline;
    }
}
