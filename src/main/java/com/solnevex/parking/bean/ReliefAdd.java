/*
 * Carries error status, fee amounts, park and vehicle details, and payment fields for one parking
 * order as a serializable bean. Values go in through the setters and come out through getters,
 * which toString reads to print every field. Nothing in the class computes or checks a value.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok skips any setter or toString already declared in the class, so here it adds only the
 * getters, equals, hashCode and a no-argument constructor, since no field is final.
 */
@Data
public class ReliefAdd implements Serializable{
    /**
     * Primitive, so an unset error code reads as 0, whereas formerErrorCode and the other Long
     * fields read as null until set.
     */
    private int errorCode;//错误码
    private Long formerErrorCode;
    private String  errorMessage;  //减免错误码信息
    private Long discountFee;  //减免金额
    private String  parkName;       //停车场名称
    private String  parkCode;       //停车场编号
    /**
     * Kept as a String while freeMinute is a Long; nothing in this class converts one to the
     * other.
     */
    private String surplusMinute;//剩余免费时长
    private String  servicesTime;  //停车时长
    private Long  deductFee;    //停车费减免
    private String  carNo;   //车牌号
    private String  outTradeNo;   //订单编号
    private Long  serviceFee;  //服务费
    private Long  otherFee;    //其它费用
    private Long  freeMinute;  //免费时长
    private String  serialNo;  //交易流水
    private Long   serviceFeeTime;  //收费时间
    private String   partner;  //对接方客户号
    private Long totalFee;  //总费用
    private String   overtimeChargeFlag;  //超时计费标志
    private String   parkId;  //停车场Id
    private Long    areaId;  //区域id
    private Long   payStatus;  //支付状态
    private Long   payType;      //支付方式
    private String   payTime;  //订单支付时间
    private String   uId;     //用户 id
    /**
     * Also primitive, so it defaults to 0 and cannot hold null, unlike orderType and payType.
     */
    private int   chargeType;//收费方式
    private Long   orderType;//订单类型
    private Long   wetAliType;
    private String   mobile;  //手机号码
    /**
     * Each setter only stores its argument, with no null or range check, so any Long fee field may
     * be null or negative.
     */
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }


    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setDeductFee(Long deductFee) {
        this.deductFee = deductFee;
    }

    public void setDiscountFee(Long discountFee) {
        this.discountFee = discountFee;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFormerErrorCode(Long formerErrorCode) {
        this.formerErrorCode = formerErrorCode;
    }

    public void setFreeMinute(Long freeMinute) {
        this.freeMinute = freeMinute;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderType(Long orderType) {
        this.orderType = orderType;
    }

    public void setOtherFee(Long otherFee) {
        this.otherFee = otherFee;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setOvertimeChargeFlag(String overtimeChargeFlag) {
        this.overtimeChargeFlag = overtimeChargeFlag;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPayStatus(Long payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceFee(Long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceFeeTime(Long serviceFeeTime) {
        this.serviceFeeTime = serviceFeeTime;
    }

    public void setServicesTime(String servicesTime) {
        this.servicesTime = servicesTime;
    }

    public void setSurplusMinute(String surplusMinute) {
        this.surplusMinute = surplusMinute;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Named setUId to match the getUId that Lombok derives from the field uId by capitalizing its
     * first letter; toString calls that getter.
     */
    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setWetAliType(Long wetAliType) {
        this.wetAliType = wetAliType;
    }

    /**
     * Reads every field through its getter in declaration order; null values print as the text
     * null and primitives print their numbers, so a fresh instance shows errorCode=0,
     * formerErrorCode=null and chargeType=0.
     */
    @Override
    public String toString() {
        return "ReliefAdd(errorCode=" + this.getErrorCode() + ", formerErrorCode=" + this.getFormerErrorCode() + ", errorMessage=" + this.getErrorMessage() + ", discountFee=" + this.getDiscountFee() + ", parkName=" + this.getParkName() + ", parkCode=" + this.getParkCode() + ", surplusMinute=" + this.getSurplusMinute() + ", servicesTime=" + this.getServicesTime() + ", deductFee=" + this.getDeductFee() + ", carNo=" + this.getCarNo() + ", outTradeNo=" + this.getOutTradeNo() + ", serviceFee=" + this.getServiceFee() + ", otherFee=" + this.getOtherFee() + ", freeMinute=" + this.getFreeMinute() + ", serialNo=" + this.getSerialNo() + ", serviceFeeTime=" + this.getServiceFeeTime() + ", partner=" + this.getPartner() + ", totalFee=" + this.getTotalFee() + ", overtimeChargeFlag=" + this.getOvertimeChargeFlag() + ", parkId=" + this.getParkId() + ", areaId=" + this.getAreaId() + ", payStatus=" + this.getPayStatus() + ", payType=" + this.getPayType() + ", payTime=" + this.getPayTime() + ", uId=" + this.getUId() + ", chargeType=" + this.getChargeType() + ", orderType=" + this.getOrderType() + ", wetAliType=" + this.getWetAliType() + ", mobile=" + this.getMobile() + ")";
    }
}
