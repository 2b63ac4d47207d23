/*
 * A serializable station entry within a route. It carries the station's name, coordinates, image,
 * time window and park, plus the display fields isHere, last, index and carCount. Lombok supplies
 * the accessors, and the hand-written toString prints every field.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 智车快线行程表_站点bean
 */
public class TripWayStation implements Serializable {
    @Getter
    @Setter
    private String station_name;//站点名称
    @Getter
    @Setter
    private String longitude;//站点经纬度
    @Getter
    @Setter
    private int station_id;//站点ID
    @Getter
    @Setter
    private int delete_status;//冻结状态
    @Getter
    @Setter
    private String create_time;//创建时间
    @Getter
    @Setter
    private String park_id; //关联园区
    @Getter
    @Setter
    private String start_time;//开始时间
    @Getter
    @Setter
    private String end_time;//结束时间
    @Getter
    @Setter
    private String station_img;//站点图片
    /**
     * For a boolean named with an is prefix, Lombok drops the prefix, so the accessors are
     * isHere() and setHere(boolean).
     */
    @Getter
    @Setter
    private boolean isHere;//是否车辆在此
    /**
     * Primitive flag, so it stays false until set.
     */
    @Getter
    @Setter
    private boolean last;
    @Getter
    @Setter
    private int index;
    @Getter
    @Setter
    private int carCount;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, except park_id, which is printed bare; a
        // null station_name appears as station_name='null'.
        return "TripWayStation{" +
                "station_name='" + station_name + '\'' +
                ", longitude='" + longitude + '\'' +
                ", station_id=" + station_id +
                ", delete_status=" + delete_status +
                ", create_time='" + create_time + '\'' +
                ", park_id=" + park_id +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", station_img='" + station_img + '\'' +
                ", isHere=" + isHere +
                ", last=" + last +
                ", index=" + index +
                ", carCount=" + carCount +
                '}';
    }
}
