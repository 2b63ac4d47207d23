/*
 * Carries one billing record's invoice, order, payment and user fields as plain data; Lombok's
 * @Data generates accessors, equals, hashCode and toString over every field.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvoiceBillingBeDetail implements Serializable {

    private String commodity;
    private String id;
    private String invoiceCode;
    private String invoiceContent;
    private String invoiceNumber;
    /**
     * Numeric status kept beside its text form in invoiceStatusDesc; nothing here keeps the two in
     * step.
     */
    private int invoiceStatus;
    private String invoiceStatusDesc;
    private String orderId;
    private String orderNumber;
    private String parkId;
    private String parkName;
    private String payId;
    private String payModuleCode;
    private String payModuleName;
    private String payTime;
    private String payType;
    private String payTypeDesc;
    private String payUserName;
    private String payUserPhone;
    private double totalFee;
    private String transactionNumber;
    private String updateTime;
    private String updateUserName;
    private String userId;
}
