package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 月卡缴费订单详情（parkMonthCardOrder/ParkMonthCardOrderByOrder）。
 */
@Data
public class MonthCarOrderDetail implements Serializable {

    //订单号
    private String carMonthcardOrder;

    private String carNum;

    private String areaName;

    //月卡单价
    private BigDecimal carMonthcardPrice;

    //购买月数
    private Integer carMonthcardNum;

    //订单金额
    private BigDecimal carMonthcardAmount;

    //支付方式：1-10 支付宝/微信各渠道，20 线下支付，0 未知
    private int payType;

    private Date createTime;
}
