/*
 * Holds one invoice title's tax and bank details for a user as @Data-generated plain data.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvoiceItem implements Serializable {
    private String invoiceId;
    private int invoiceType;
    private String invoiceTitle;
    private String tfn;
    private boolean vat;
    private String regAddr;
    private String officeTel;
    private String bankName;
    private String bankAccount;
    private String createdTime;
    private String userId;
    private String updatedTime;
    /**
     * Lombok names this boolean's accessors isClick() and setClick().
     */
    private boolean isClick;
}
