/*
 * Keeps one process-wide drawer for car markers on a Baidu map. init binds a MapView and forgets
 * old markers, drawCurrentList removes the markers it added last time and adds one per new
 * position, and clear removes them and unbinds. The marker list is the only record of what this
 * class drew, so other overlays are never touched. onResume and onPause forward the page lifecycle
 * to the bound view, and calls made before init or after clear do nothing.
 */
package com.solnevex.library.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solnevex.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图上车辆实时位置的绘制（单例）
 * init 绑定地图；drawCurrentList 用新位置替换上一次画的车辆标记，不动地图上的其它覆盖物
 */
public class BaiDuMapUtil {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile BaiDuMapUtil instance;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * 当前画在地图上的车辆标记
     */
    private final List<Marker> mCarMarkers = new ArrayList<>();

    private BaiDuMapUtil() {
    }

    public static BaiDuMapUtil getInstance() {
        if (instance == null) {
            synchronized (BaiDuMapUtil.class) {
                if (instance == null) {
                    instance = new BaiDuMapUtil();
                }
            }
        }
        return instance;
    }

    public void init(MapView mapView) {
        // Only the list is emptied here; markers already on a previously bound map are not
        // removed.
        mCarMarkers.clear();
        mMapView = mapView;
        mBaiduMap = mapView.getMap();
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 画车辆当前位置
     */
    public void drawCurrentList(List<LatLng> latLngList) {
        if (mBaiduMap == null) {
            return;
        }
        // Old markers are removed before the null check, so passing null or an empty list clears
        // the cars without drawing new ones.
        removeCarMarkers();
        if (latLngList == null) {
            return;
        }
        for (LatLng latLng : latLngList) {
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_car));
            // The cast to Marker holds because the options are MarkerOptions; keeping the
            // reference is what lets the next call remove this marker.
            mCarMarkers.add((Marker) mBaiduMap.addOverlay(options));
        }
    }

    /**
     * 去掉车辆标记并解除与地图的绑定（页面销毁时调用）
     */
    public void clear() {
        removeCarMarkers();
        mBaiduMap = null;
        mMapView = null;
    }

    private void removeCarMarkers() {
        for (Marker marker : mCarMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        mCarMarkers.clear();
    }

    /**
     * 鹰眼坐标转地图坐标（两者都是 bd09ll，只换类型）
     */
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        // Only the latitude and longitude values are copied; no coordinate conversion happens.
        return new LatLng(traceLatLng.latitude, traceLatLng.longitude);
    }
}
