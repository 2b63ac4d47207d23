/*
 * Lombok @Data generates accessors, equals, hashCode and toString. The class is Serializable, so
 * TripWayTimes must be Serializable too for the whole object to serialize.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 我的车票：一条线路上尚可使用的车票（按线路汇总）
 */
@Data
public class MyTicket implements Serializable {
    private int way_id;//线路ID
    private String way_name;//线路名称
    private String way_start;//线路起点
    private String way_end;//线路终点
    private int moreticket;//剩余车票张数
    private List<TripWayTimes> trip_way_times;//发车时间段
    private String way_time_img;//线路时刻图
    private int delete_status;//冻结状态，0 停运
}
