/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> mPoints = new ArrayList<>();
    int mColor;
    int mWidth;
}
