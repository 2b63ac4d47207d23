/*
 * A serializable route record. It holds the route's name, endpoints, price, assigned plate and
 * driver, and status flags, plus two nested lists: the route's time windows and its stations.
 * Lombok generates one getter and one setter per field, and Object's identity equals and toString
 * apply.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 智车快线行程表实体
 */
public class TripWayItem implements Serializable {
    @Getter
    @Setter
    private String play_card_plate;//指派车牌
    @Getter
    @Setter
    private int relevance_way_id;//子类路线ID
    @Setter
    @Getter
    private String way_time_img;//线路时刻图
    @Getter
    @Setter
    private int way_type; //路线类型
    @Setter
    @Getter
    private int way_id;
    @Getter
    @Setter
    private String way_name; //线路名称
    @Getter
    @Setter
    private String way_start;//线路起点
    @Getter
    @Setter
    private String way_end;//线路终点
    @Setter
    @Getter
    private String user_id; //关联用户
    /**
     * A plain string kept alongside trip_stationEntitys; nothing in this class keeps the two in
     * agreement.
     */
    @Getter
    @Setter
    private String station_ids;//站点
    @Getter
    @Setter
    private int estimate_time;//预计用时
    @Getter
    @Setter
    private double way_price;//路线价格
    @Getter
    @Setter
    private String way_plate;//车牌号
    @Getter
    @Setter
    private String way_driver; //司机
    @Getter
    @Setter
    private int card_status; //行程码状态
    @Getter
    @Setter
    private int delete_status;//冻结状态
    @Getter
    @Setter
    private String create_time;//创建时间
    @Getter
    @Setter
    private String park_id; //关联园区
    /**
     * This field is null until set, and the Lombok setter stores the caller's list reference as
     * given.
     */
    @Getter
    @Setter
    private List<TripWayTimes> trip_way_times;
    @Getter
    @Setter
    private List<TripWayStation> trip_stationEntitys;
    @Getter
    @Setter
    private String remark;
    /**
     * The text is stored raw; this bean never parses it.
     */
    @Getter
    @Setter
    private String way_json;//配置信息(json)
}
