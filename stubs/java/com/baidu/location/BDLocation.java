/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), for this app: no positioning is done
 * here. LocationClient answers each start() once through its listeners on the main thread, with
 * the location a caller set through setLocationForTest, or else with a result that has no fix
 * (no coordinates, no city), as the SDK does when it cannot locate.
 */
package com.baidu.location;

/**
 * 定位结果。没有定位到时经纬度为 SDK 约定的无效值 Double.MIN_VALUE，城市为 null
 */
public class BDLocation {

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String city;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The radius is never set in this stub, so it is always 0, unlike the SDK, which gives the
     * accuracy radius of the fix in metres.
     */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
