/*
 * Mirrors one shared-resource booking as the server sends it: amounts and timestamps stay strings,
 * states are int codes, and invoice details are flattened into separate fields. Only ui_type is
 * public and has no accessors, so it is read and written directly. No field is derived from
 * another here, so keeping status and the matching timestamps consistent is left to the server.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 共享资源（工位、会议室等）的一笔预约订单。
 * status：0 待支付、1 待使用、2 已使用，其后为退款/取消等状态；rent_mode 为 1 按天租，其它按时段租；
 * payment_type 为 0 线下支付（对公转账）；ready_foruse 为距开始使用的剩余秒数，页面上逐秒倒数。
 * ui_type 不来自服务端，只是页面保存订单时打的标记，用来判断支付结果事件该由谁处理。
 */
public class ShareOrderItem implements Serializable {

    /**
     * Reads 0 after parsing because the server never sends it, so any tag a page uses to claim
     * payment events has to be non-zero to be told apart from an untagged order.
     */
    public int ui_type;
    private String order_id;
    /**
     * Reads 0 when the key is absent, and 0 is the pending-payment state, so a reply missing
     * status displays as awaiting payment.
     */
    private int status;
    /**
     * A string, so "99.00" keeps its trailing zeros for display; convert it before any arithmetic,
     * ideally to BigDecimal.
     */
    private String order_amount;
    /**
     * Only the value 1 selects daily rental; any other value, including a missing key read as 0,
     * is treated as time-slot rental.
     */
    private int rent_mode;
    /**
     * 0 means offline payment and is also the default, so a missing key looks like a bank-transfer
     * order.
     */
    private int payment_type;
    private int payment_method;
    /**
     * Primitive boolean, so a missing key reads as false; its accessors are isIs_official and
     * setIs_official at the end of the class.
     */
    private boolean is_official;
    /**
     * Primitive boolean, so a reply without it reads as false, the same as the server refusing
     * cancellation.
     */
    private boolean cancel_enabled;
    /**
     * Counted in seconds, e.g. 3725 is 1 h 2 min 5 s; it counts down by one each second, so a
     * value at or below 0 means the start time has passed.
     */
    private long ready_foruse;
    private String resource_name;
    private String resource_image;
    private String address;
    /**
     * Simple text entries kept apart from the structured order_details list; the two are not
     * cross-checked.
     */
    private List<String> items;
    /**
     * Each element gives one line's name, price, quantity and period; the list is stored and
     * returned without copying.
     */
    private List<OrderItemDetail> order_details;
    /**
     * All timestamps from here through over_time stay server strings; nothing here parses them or
     * checks them against status.
     */
    private String created_time;
    private String paid_time;
    private String used_time;
    private String refund_time;
    private String cancel_time;
    private String over_time;
    private String cancel_tips;
    private String autocancel_tips;
    /**
     * linkphone, contact and company_name identify the booker; they are personal data held as
     * plain strings.
     */
    private String linkphone;
    private String contact;
    private String company_name;
    private String apply_remark;
    /**
     * Primitive int code for the invoice kind that reads 0 when the key is missing; the invoice
     * fields below it are free strings with no cross-checks.
     */
    private int invoice_type;
    private String invoice_name;
    /**
     * invoice_code, the bank fields, the address and the telephone are stored exactly as received,
     * with no format checks on tax, account or phone numbers.
     */
    private String invoice_code;
    private String invoice_bank_name;
    private String invoice_bank_code;
    private String invoice_company_address;
    private String invoice_company_tel;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setting status touches no timestamp or flag, e.g. moving to 2 leaves used_time as it was.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getRent_mode() {
        return rent_mode;
    }

    public void setRent_mode(int rent_mode) {
        this.rent_mode = rent_mode;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public boolean isCancel_enabled() {
        return cancel_enabled;
    }

    public void setCancel_enabled(boolean cancel_enabled) {
        this.cancel_enabled = cancel_enabled;
    }

    /**
     * Returns the stored count as is; the countdown runs outside this bean, so this value changes
     * only when setReady_foruse is called.
     */
    public long getReady_foruse() {
        return ready_foruse;
    }

    public void setReady_foruse(long ready_foruse) {
        this.ready_foruse = ready_foruse;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getResource_image() {
        return resource_image;
    }

    public void setResource_image(String resource_image) {
        this.resource_image = resource_image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the same list it holds, so edits by the caller change this order.
     */
    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public List<OrderItemDetail> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<OrderItemDetail> order_details) {
        this.order_details = order_details;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getCancel_tips() {
        return cancel_tips;
    }

    public void setCancel_tips(String cancel_tips) {
        this.cancel_tips = cancel_tips;
    }

    public String getAutocancel_tips() {
        return autocancel_tips;
    }

    public void setAutocancel_tips(String autocancel_tips) {
        this.autocancel_tips = autocancel_tips;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getInvoice_bank_name() {
        return invoice_bank_name;
    }

    public void setInvoice_bank_name(String invoice_bank_name) {
        this.invoice_bank_name = invoice_bank_name;
    }

    public String getInvoice_bank_code() {
        return invoice_bank_code;
    }

    public void setInvoice_bank_code(String invoice_bank_code) {
        this.invoice_bank_code = invoice_bank_code;
    }

    public String getInvoice_company_address() {
        return invoice_company_address;
    }

    public void setInvoice_company_address(String invoice_company_address) {
        this.invoice_company_address = invoice_company_address;
    }

    public String getInvoice_company_tel() {
        return invoice_company_tel;
    }

    public void setInvoice_company_tel(String invoice_company_tel) {
        this.invoice_company_tel = invoice_company_tel;
    }

    public boolean isIs_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }
}
