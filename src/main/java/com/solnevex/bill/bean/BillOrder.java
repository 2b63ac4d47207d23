/*
 * Serializable Lombok @Data bean for creating a bill order, bundling the BillDetail periods being
 * paid, payment type, lifecycle timestamps and optional invoice data.
 */
package com.solnevex.bill.bean;

import com.solnevex.library.bean.InvoiceItem;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>描述：创建账单订单的对象</p>
 */
@Data
public class BillOrder implements Serializable {
    private String order_id;
    private String park_id;
    private double total_amount;
    private int status;
    private int pay_type;
    private String created_time;
    private String paid_time;
    private String cancel_time;
    private String invoice_time;
    private boolean with_invoice;
    private boolean invoicenabled;
    private InvoiceItem invoice;
    private List<BillDetail> items;


    /**
     * A single bill_id and account_id sit beside the items list of several bills.
     */
    private String bill_id;
    private int account_id;

}
