package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 临停缴费订单（parkCarOrder/getParkCarOrderPage、getParkCarOrderByOrder）。
 * 金额以分为单位；时间为 yyyy-MM-dd HH:mm:ss 字符串。
 */
@Data
public class ParkCarOrderResp implements Serializable {
    private String outTradeNo;      //订单编号
    private String carNo;           //车牌号
    private String parkName;        //停车场名称
    private String createTime;      //创建时间
    private String servicesTime;    //入场时间
    private String payTime;         //支付时间
    private Long serviceFeeTime;    //停车时长（秒）
    private Long totalFee;          //总费用
    private Long serviceFee;        //应付金额
    private String discountFee;     //减免金额
    private Long deductFee;         //抵扣金额
    private Long otherFee;          //其它费用
}
