/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * 路线规划中的一个点：给坐标，或给城市和地名
 */
public class PlanNode {

    private final LatLng mLocation;
    private final String mCity;
    private final String mName;

    private PlanNode(LatLng location, String city, String name) {
        this.mLocation = location;
        this.mCity = city;
        this.mName = name;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null, null);
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getName() {
        return mName;
    }
}
