/*
 * A serializable time window of a route, linked back to the route by trip_way_id. Start and end
 * are kept as strings and the interval as an int. Lombok supplies the accessors.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 智车快线行程表_时间段
 */
public class TripWayTimes implements Serializable {
    @Getter
    @Setter
    private int trip_way_time_id;
    @Getter
    @Setter
    private String start_time;//开始时间
    @Getter
    @Setter
    private String end_time;//结束时间
    /**
     * No range check is made, and the value is zero when unset; start_time and end_time are never
     * parsed against it.
     */
    @Getter
    @Setter
    private int interval_time;//间隔时间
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
    private int trip_way_id; //关联行程ID

    /**
     * Lombok names these accessors isShow() and setShow(boolean).
     */
    @Getter
    @Setter
    private boolean isShow;//是否显示

    @Override
    public String toString() {
        // The string lists every field except isShow.
        return "TripWayTimes{" +
                "trip_way_time_id=" + trip_way_time_id +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", interval_time=" + interval_time +
                ", delete_status=" + delete_status +
                ", create_time='" + create_time + '\'' +
                ", park_id=" + park_id +
                ", trip_way_id=" + trip_way_id +
                '}';
    }
}
