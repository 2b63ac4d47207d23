/*
 * Holds the attributes of one parking payment as a plain serializable bean: order and car
 * identifiers, park details, a time window, several fee amounts, a pay URL, a trade status and a
 * return code and message. Each field has a getter and setter that store and return the value
 * unchanged, with no validation and no derived fields. toString renders every field in declaration
 * order, which makes the object readable in logs. As in the parking-record bean, times are strings
 * and money amounts are doubles.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves strings null and numbers zero
 * until setters fill them.
 */
public class PayAttributes implements Serializable {
    /**
     * Stored as text; no date type or format check applies, and startTime and endTime work the
     * same way.
     */
    private String createTime;

    private String businesserCode;

    private String endTime;

    /**
     * The fee fields are independent doubles and nothing here sums them, so totalFee holds
     * whatever the caller sets, not a total computed from transportFee, serviceFee, otherFee or
     * the others.
     */
    private double transportFee;

    private String startTime;

    private String cardNo;

    /**
     * Primitive int, so an unset value reads as 0; the class does not fix its unit.
     */
    private int serviceTime;

    private String payUrl;

    private String goodName;

    private String parkCode;

    /**
     * retcode and retmsg are set separately, and nothing ties a code to its message.
     */
    private String retcode;

    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from a status that was
     * set to 0.
     */
    private int tradeStatus;

    private double serviceFee;

    private double discountFee;

    /**
     * freeMinute and surplusMinute are independent ints; no relation between them, or to
     * serviceTime, is enforced here.
     */
    private int freeMinute;

    private double otherFee;

    private String carNo;

    private String parkName;

    private String orderNo;

    private double totalFee;

    private int surplusMinute;

    private String retmsg;

    private double deductFee;

    private String chargeType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBusinesserCode() {
        return businesserCode;
    }

    public void setBusinesserCode(String businesserCode) {
        this.businesserCode = businesserCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getTransportFee() {
        return transportFee;
    }

    public void setTransportFee(double transportFee) {
        this.transportFee = transportFee;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public int getFreeMinute() {
        return freeMinute;
    }

    public void setFreeMinute(int freeMinute) {
        this.freeMinute = freeMinute;
    }

    public double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public int getSurplusMinute() {
        return surplusMinute;
    }

    public void setSurplusMinute(int surplusMinute) {
        this.surplusMinute = surplusMinute;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public double getDeductFee() {
        return deductFee;
    }

    public void setDeductFee(double deductFee) {
        this.deductFee = deductFee;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    /**
     * A new field only appears in the output if it is also added to this concatenation.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null' and looks
        // the same as the literal text null; numbers print unquoted, so a totalFee of 12.5 appears
        // as totalFee=12.5 and an unset tradeStatus as tradeStatus=0.
        return "PayAttributes{" +
                "createTime='" + createTime + '\'' +
                ", businesserCode='" + businesserCode + '\'' +
                ", endTime='" + endTime + '\'' +
                ", transportFee=" + transportFee +
                ", startTime='" + startTime + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", serviceTime=" + serviceTime +
                ", payUrl='" + payUrl + '\'' +
                ", goodName='" + goodName + '\'' +
                ", parkCode='" + parkCode + '\'' +
                ", retcode='" + retcode + '\'' +
                ", tradeStatus=" + tradeStatus +
                ", serviceFee=" + serviceFee +
                ", discountFee=" + discountFee +
                ", freeMinute=" + freeMinute +
                ", otherFee=" + otherFee +
                ", carNo='" + carNo + '\'' +
                ", parkName='" + parkName + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", totalFee=" + totalFee +
                ", surplusMinute=" + surplusMinute +
                ", retmsg='" + retmsg + '\'' +
                ", deductFee=" + deductFee +
                ", chargeType='" + chargeType + '\'' +
                '}';
    }
}
