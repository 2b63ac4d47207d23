/*
 * Binds the inherited driving-route overlay to a Baidu map and loads one route line into it at
 * construction, so callers need only one step.
 */
package com.solnevex.travels.widget;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.solnevex.library.utils.mapbaidu.overlayutil.DrivingRouteOverlay;

/**
 * 班车线路的驾车路线覆盖物：只画路线本身，起点、终点和途经站点由调用方另外标注
 */
public class TravelsDrivingRouteOverlay extends DrivingRouteOverlay {

    public TravelsDrivingRouteOverlay(BaiduMap baiduMap, DrivingRouteLine routeLine) {
        super(baiduMap);
        setData(routeLine);
    }
}
