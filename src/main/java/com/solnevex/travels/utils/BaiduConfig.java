/*
 * Holds one shared, static identifier for the map service.
 */
package com.solnevex.travels.utils;

public class BaiduConfig {

    //地图服务-serviceId
    public static long serviceId = 161590;
}
