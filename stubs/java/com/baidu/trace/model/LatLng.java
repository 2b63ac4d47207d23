/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace.model;

/**
 * 鹰眼坐标点
 */
public class LatLng {

    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
