/*
 * Serializable holder of car, park, time, image and fee fields. Lombok @Data supplies its
 * accessors, equals, hashCode and toString.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class ParkCarSearchResp implements Serializable {

    private int areaId;
    private String carNo;
    private int deductFee;
    private int discountFee;
    /**
     * Primitive int fields default to 0 when never set, so an unset code reads the same as an
     * explicit zero.
     */
    private int errorCode;
    private String errorMessage;
    private int formerErrorCode;
    private int freeMinute;
    private String inCarImageId;
    private String inCarImageIdDesc;
    private String inRecordId;
    private String inTime;
    private int otherFee;
    private String outTradeNo;
    private String overtimeChargeFlag;
    private String parkCode;
    private int parkId;
    private String parkName;
    private String parkingTimeDesc;
    private String partner;
    private String serialNo;
    private int serviceFee;
    private int serviceFeeTime;
    private String serviceStime;
    private String surplusMinute;
    /**
     * totalFee is the only BigDecimal; the other fees are int, so arithmetic across them needs
     * conversion.
     */
    private BigDecimal totalFee;

}
