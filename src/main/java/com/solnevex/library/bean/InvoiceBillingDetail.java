/*
 * Describes one issued invoice as a flat set of typed fields: money as BigDecimal, the issue time
 * as a Date and the included orders as raw text. Nothing is parsed or computed here, so display
 * formatting and order parsing happen wherever the getters are read.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 已开发票的详情（网关字段）。orderDetails 为所含订单的 JSON 数组字符串，
 * 按 InvoiceBilling 解析；totalAmount 为开票金额。
 */
public class InvoiceBillingDetail implements Serializable {

    private String id;
    private String invoiceTitle;
    /**
     * Plain int code that reads 0 when the reply omits it, so a missing type cannot be told apart
     * from a real 0.
     */
    private int invoiceType;
    /**
     * BigDecimal keeps the amount exact, avoiding the rounding a double gives values such as 0.1;
     * compare amounts with compareTo, since equals also checks scale and treats 1.0 and 1.00 as
     * different.
     */
    private BigDecimal totalAmount;
    /**
     * Date is mutable and is stored and returned by reference, so changing the returned object
     * changes this bean too.
     */
    private Date createTime;
    private String taxSubjectName;
    private String invoiceCode;
    private String invoiceNumber;
    private String invoiceContent;
    private String pdfUrl;
    /**
     * Stays a string until a caller parses it, so an empty or malformed value raises its error in
     * that caller, not here.
     */
    private String orderDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTaxSubjectName() {
        return taxSubjectName;
    }

    public void setTaxSubjectName(String taxSubjectName) {
        this.taxSubjectName = taxSubjectName;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(String orderDetails) {
        this.orderDetails = orderDetails;
    }
}
