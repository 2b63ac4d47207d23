/*
 * Tests whether a coordinate pair is effectively (0, 0).
 */
package com.solnevex.library.utils;

/**
 * 百度地图 / 鹰眼的通用判断
 */
public class BaiDuCommonUtil {

    /**
     * 小于这个值的经纬度视为 0
     */
    private static final double ZERO = 1e-6;

    /**
     * 是否为 (0, 0) 点：鹰眼没有定位数据时返回的坐标
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        // Both values must be within 1e-6 of zero; for example (0.0000005, 0) counts as zero but
        // (0.00001, 0) does not.
        return Math.abs(latitude) < ZERO && Math.abs(longitude) < ZERO;
    }
}
