/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.LatLng;

/**
 * 终端最新位置
 */
public class LatestLocation {

    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
