/*
 * Holds one refund record for an order: order id and status, a status remark, the refund number
 * and type, the amount, the payment type, and creation and deal times. Each value is kept as given
 * by a plain getter and setter.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class RefundBean implements Serializable {

    /**
     * OrderID is an int here but a String in OrderDetail, so matching a refund to an order needs a
     * conversion; for example, String.valueOf(42) yields "42".
     */
    private int OrderID;
    private int OrderStatus;
    private String StatusRemark;
    private String RefundNo;
    private int RefundType;
    /**
     * RefundAmount is a double while OrderDetail keeps the paid amount as a String, so comparing
     * them needs Double.parseDouble on the String side first.
     */
    private double RefundAmount;
    private int PaymentType;
    private String CreatedTime;
    private String DealTime;

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getStatusRemark() {
        return StatusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        StatusRemark = statusRemark;
    }

    public String getRefundNo() {
        return RefundNo;
    }

    public void setRefundNo(String refundNo) {
        RefundNo = refundNo;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }

    public double getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        RefundAmount = refundAmount;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public String getDealTime() {
        return DealTime;
    }

    public void setDealTime(String dealTime) {
        DealTime = dealTime;
    }
}
