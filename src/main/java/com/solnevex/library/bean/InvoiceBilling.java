/*
 * Serializable invoice record tied to one order. Lombok's @Data generates all accessors, equals,
 * hashCode and toString.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class InvoiceBilling implements Serializable {
    /**
     * invoiceStatus: 1.未开票,2.已开票,3.处理中,4.开票失败
     */
    private String id;
    private String orderId;
    private String orderNumber;
    private String payModuleCode;
    private String payModuleName;
    private String invoiceStatusDesc;
    private String payTime;
    private String showContent;
    private BigDecimal totalFee;
    /**
     * Integer, so an unset status is null, not 0.
     */
    private Integer invoiceStatus;
    /**
     * Lombok names its accessors isClick and setClick.
     */
    private boolean isClick;
    private String commodity;
}
