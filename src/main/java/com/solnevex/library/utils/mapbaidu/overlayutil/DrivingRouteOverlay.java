package com.solnevex.library.utils.mapbaidu.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：一条沿路线各路段的折线，加上起点、终点标记
 * 起终点图标由子类的 getStartMarker / getTerminalMarker 给出，返回 null 时不画该标记
 */
public class DrivingRouteOverlay extends OverlayManager {

    private static final int LINE_COLOR = 0xAA2560E1;
    private static final int LINE_WIDTH = 10;

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null) {
            return options;
        }
        List<LatLng> points = getRoutePoints();
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(LINE_WIDTH).color(LINE_COLOR).zIndex(5));
        }
        BitmapDescriptor start = getStartMarker();
        if (start != null && mRouteLine.getStarting() != null) {
            options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(start).zIndex(10));
        }
        BitmapDescriptor terminal = getTerminalMarker();
        if (terminal != null && mRouteLine.getTerminal() != null) {
            options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(terminal).zIndex(10));
        }
        return options;
    }

    /**
     * 起点图标，默认不画
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标，默认不画
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * 缩放地图使整条路线可见（路线未加到地图时也按路线缩放）
     */
    @Override
    public void zoomToSpan() {
        if (mRouteLine == null) {
            super.zoomToSpan();
            return;
        }
        zoomToPoints(getRoutePoints());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    /**
     * 起点、各路段的点、终点，按顺序
     */
    private List<LatLng> getRoutePoints() {
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getStarting() != null && mRouteLine.getStarting().getLocation() != null) {
            points.add(mRouteLine.getStarting().getLocation());
        }
        List<DrivingRouteLine.DrivingStep> steps = mRouteLine.getAllStep();
        if (steps != null) {
            for (DrivingRouteLine.DrivingStep step : steps) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        if (mRouteLine.getTerminal() != null && mRouteLine.getTerminal().getLocation() != null) {
            points.add(mRouteLine.getTerminal().getLocation());
        }
        return points;
    }
}
