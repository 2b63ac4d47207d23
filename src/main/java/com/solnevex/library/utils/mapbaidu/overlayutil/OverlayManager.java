package com.solnevex.library.utils.mapbaidu.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组覆盖物的管理：整组加到地图、整组移除、缩放地图使整组可见
 * 子类给出覆盖物（getOverlayOptions）并处理点击；可作为 BaiduMap 的 OnMarkerClickListener
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    /**
     * 地图宽度按 4 张 256 像素的瓦片估算，用于 zoomToSpan 选缩放级别
     */
    private static final int MAP_TILES = 4;
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 19;

    protected BaiduMap mBaiduMap;
    /**
     * 已加到地图上的覆盖物
     */
    protected List<Overlay> mOverlayList = new ArrayList<>();
    private List<OverlayOptions> mOverlayOptionList;

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /**
     * 要加到地图上的覆盖物
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    public abstract boolean onPolylineClick(Polyline polyline);

    /**
     * 指定下一次 addToMap 使用的覆盖物；未指定时 addToMap 使用 getOverlayOptions
     */
    public void setOverlayOptionList(List<OverlayOptions> overlayOptionList) {
        this.mOverlayOptionList = overlayOptionList;
    }

    /**
     * 先移除本组已有的覆盖物，再把整组加到地图
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = mOverlayOptionList != null ? mOverlayOptionList : getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    /**
     * 移除本组加到地图上的覆盖物
     */
    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使本组的标记都可见
     */
    public void zoomToSpan() {
        List<LatLng> points = new ArrayList<>();
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                points.add(((Marker) overlay).getPosition());
            }
        }
        zoomToPoints(points);
    }

    /**
     * 以这些点的范围中心为中心，选一个能看到全部点的缩放级别
     */
    protected void zoomToPoints(List<LatLng> points) {
        if (mBaiduMap == null || points == null || points.isEmpty()) {
            return;
        }
        double minLat = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        float zoom = MAX_ZOOM;
        if (span > 0) {
            // 缩放级别 z 时一张瓦片约覆盖 360 / 2^z 度
            zoom = (float) Math.floor(Math.log(360.0 * MAP_TILES / span) / Math.log(2));
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        }
        MapStatus mapStatus = new MapStatus.Builder().target(center).zoom(zoom).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }
}
