/*
 * Computes the great-circle distance in meters between two points with the haversine formula,
 * through a lazily created single instance. For each point the longitude comes first, then the
 * latitude.
 */
package com.solnevex.library.utils;

/**
 * 说明：两点经纬度之间的球面距离（米）。
 */
public class MapDistance {

    /**
     * 地球平均半径（米）
     */
    private static final double EARTH_RADIUS = 6371008.8;

    private static MapDistance instance;

    private MapDistance() {
    }

    public static MapDistance getInstance() {
        if (instance == null) {
            instance = new MapDistance();
        }
        return instance;
    }

    /**
     * 按半正矢公式计算两点距离。
     *
     * @return 距离，单位米
     */
    public double getDoubleDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Example: two points one degree of latitude apart on a meridian give s = π/180 ≈
        // 0.017453, which times the radius is about 111195 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
