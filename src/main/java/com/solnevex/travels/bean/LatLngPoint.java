/*
 * Lombok @Data generates the accessors for the start, end and via points.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 线路配置信息（TripWayItem.way_json）：起点、终点和途经点的坐标
 */
@Data
public class LatLngPoint implements Serializable {
    private Point startPoint;//起点
    private Point endPoint;//终点
    /**
     * Point must stay Serializable as well, or Java serialization of the whole object throws
     * NotSerializableException.
     */
    private List<Point> centrePoint;//途经点，按顺序

    /**
     * 一个坐标点（百度 bd09ll）
     */
    @Data
    public static class Point implements Serializable {
        private double lat;//纬度
        private double lng;//经度
    }
}
