/*
 * Serializable Lombok data holder for one timed price slot, with startTime, endTime and orderMoney
 * all kept as Strings.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 预约价格时段
 */
@Data
public class ReservationPriceTime implements Serializable {
    private String data;
    private String endTime;
    private String ip;
    private String orderMoney;
    private String requestNo;
    private String spanId;
    private String startTime;
    private String url;
}
