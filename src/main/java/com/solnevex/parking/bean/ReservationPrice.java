/*
 * Serializable Lombok data holder for a reservation price: an int orderMoney and costType, request
 * fields, and per-slot prices in timeList.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 预约价格
 */
@Data
public class ReservationPrice implements Serializable {
    private int costType;
    private String data;
    private String ip;
    private int orderMoney;
    private String requestNo;
    private String spanId;
    private List<ReservationPriceTime> timeList;
    private String url;
}
