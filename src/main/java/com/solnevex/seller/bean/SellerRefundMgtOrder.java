/*
 * Holds one refund record for seller refund management. It covers the refund number, the refunding
 * user, the type, amount, payment method and status, the creation and handling times, the
 * operator, the company, a count of pending refunds, the payment number, and the ids of the refund
 * and its order. The commented blocks give each field's meaning and codes, and the class only
 * stores them through getters and setters. The codes and the count are ints that default to 0, and
 * the text fields default to null.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 卖家端 退款订单管理 Item属性
 * 
 */
public class SellerRefundMgtOrder implements Serializable {
//    refund_no：退款单号 String
//    refund_user_name ：退款人    String
//    refund_user_phone  退款人手机号码    String
//    refund_type  退款类型    Integer	        1:菜单到家退款，2：彩惠退款
//    refund_amount：退款金额    String
//    payment_type：付款方式    Integer	        5:彩惠钱包退款，6：代金券退款 7 支付宝3微信
//    refund_status：退款状态    Integer	        1：彩惠钱包退款成功，2：代金券退款成功 ,4 支付宝退款失败，5微信退款失败
//    created_time：创建时间    String	        DateTime格式
//    deal_user_name：操作人    String	        审核人
//    company_id：公司编号    String	        公司名字
//    refund_count：申请退款订单数量  Integer	        审核中的退款订单数量
//    Payment_No：支付单号 String 支付单号

    private String refund_no;
    private String refund_user_name;
    private String refund_user_phone;
    /**
     * 0 is not among the values the code lists above name, yet an unset record reads as 0 in all
     * three code fields.
     */
    private int refund_type ;
    private String refund_amount;
    private int payment_type ;
    private int refund_status ;
    private String created_time;
    /**
     * Holds the handling time; it has no entry in the block above and, like the other times, is
     * free text with no format checked.
     */
    private String deal_time;
    private String deal_user_name;
    private String company_id;
    /**
     * Stored per record; nothing here keeps it in step with the Total of SellerRefundMgtOrderList.
     */
    private int refund_count ;
    private String Payment_No;

    /**
     * id：退款表自增长ID	String		yes	false
     * order_id：订单ID String
     * order_no：订单编号   String
     */
    private String id;
    private String order_id;
    private String order_no;

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getRefund_user_name() {
        return refund_user_name;
    }

    public void setRefund_user_name(String refund_user_name) {
        this.refund_user_name = refund_user_name;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getDeal_user_name() {
        return deal_user_name;
    }

    public void setDeal_user_name(String deal_user_name) {
        this.deal_user_name = deal_user_name;
    }

    public int getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(int refund_count) {
        this.refund_count = refund_count;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getPayment_No() {
        return Payment_No;
    }

    /**
     * The bare assignment writes the field because Java names are case-sensitive, so Payment_No
     * and payment_No are different variables.
     */
    public void setPayment_No(String payment_No) {
        Payment_No = payment_No;
    }

    public String getRefund_user_phone() {
        return refund_user_phone;
    }

    public void setRefund_user_phone(String refund_user_phone) {
        this.refund_user_phone = refund_user_phone;
    }
}
