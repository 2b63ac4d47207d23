package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 月卡缴费记录（parkMonthCardOrder/getParkMonthOrderUserPageList）的一行。
 */
@Data
public class RenewalFeeRecord implements Serializable {

    //订单号，打开缴费详情时用
    private String carMonthcardOrder;

    private String carNum;

    private String areaName;

    //订单金额
    private BigDecimal carMonthcardAmount;

    private Date createTime;
}
