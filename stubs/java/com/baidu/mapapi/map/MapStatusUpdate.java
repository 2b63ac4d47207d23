/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图状态的一次变更：只改给出的部分，其余沿用当前状态
 */
public final class MapStatusUpdate {

    private final LatLng mTarget;
    private final Float mZoom;
    private final MapStatus mStatus;

    MapStatusUpdate(LatLng target, Float zoom, MapStatus status) {
        this.mTarget = target;
        this.mZoom = zoom;
        this.mStatus = status;
    }

    MapStatus applyTo(MapStatus current) {
        if (mStatus != null) {
            return new MapStatus.Builder(mStatus)
                    .target(mStatus.target != null ? mStatus.target : current.target)
                    .build();
        }
        MapStatus.Builder builder = new MapStatus.Builder(current);
        if (mTarget != null) {
            builder.target(mTarget);
        }
        if (mZoom != null) {
            builder.zoom(mZoom);
        }
        return builder.build();
    }
}
