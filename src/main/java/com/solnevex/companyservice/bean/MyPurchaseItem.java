/*
 * Holds one purchase order row. It keeps identifiers, the service's logo, name and period,
 * amounts, buyer and supplier names, a contact telephone, timestamps, status codes, a nested
 * CurrentProgress and a refusal cause. Every field has a plain getter and setter with no checks,
 * so unset strings read as null and unset ints as 0. Because it implements Serializable, the
 * nested CurrentProgress, also Serializable, is carried along when the object is serialized.
 * ui_type is the only field that is not private and the only one given an explicit initial value.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

/**
 * 我的订单
 */
public class MyPurchaseItem implements Serializable {
    /**
     * The numeric order id sits beside order_guid, a separate string identifier; nothing here ties
     * the two together.
     */
    private int service_order_id;
    private String order_guid;
    private String service_logo_url;
    private String service_name;
    private String period_name;
    /**
     * Money values such as order_amount and pay_amount are strings, so this class does no
     * arithmetic or formatting on them.
     */
    private String order_amount;
    private String buyer_company_name;
    private String supplier_name;
    private String company_telephone;
    /**
     * Each timestamp is an independent string; nothing here checks that the accepted, refused,
     * paid or finished times follow the creation time.
     */
    private String created_time;
    private String accepted_time;
    private String refuse_time;
    private String finished_time;
    private String paid_time;
    /**
     * May be null if never set, so callers reading the progress name must check it first.
     */
    private CurrentProgress current_progress;
    /**
     * payment_type, is_commented, order_status and is_oneself are raw int codes; this class gives
     * no meaning to any of their values.
     */
    private int payment_type;
    private String pay_amount;
    private int is_commented;
    private int order_status;
    private String refuse_cause;
    private int is_oneself;
    /**
     * Public, so code can change it directly as well as through setUi_type; it starts at 0 unless
     * either path changes it.
     */
    public int ui_type=0;

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public int getService_order_id() {
        return service_order_id;
    }

    public void setService_order_id(int service_order_id) {
        this.service_order_id = service_order_id;
    }

    public String getOrder_guid() {
        return order_guid;
    }

    public void setOrder_guid(String order_guid) {
        this.order_guid = order_guid;
    }

    public String getService_logo_url() {
        return service_logo_url;
    }

    public void setService_logo_url(String service_logo_url) {
        this.service_logo_url = service_logo_url;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getBuyer_company_name() {
        return buyer_company_name;
    }

    public void setBuyer_company_name(String buyer_company_name) {
        this.buyer_company_name = buyer_company_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getCompany_telephone() {
        return company_telephone;
    }

    public void setCompany_telephone(String company_telephone) {
        this.company_telephone = company_telephone;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public String getAccepted_time() {
        return accepted_time;
    }

    public void setAccepted_time(String accepted_time) {
        this.accepted_time = accepted_time;
    }

    public String getFinished_time() {
        return finished_time;
    }

    public void setFinished_time(String finished_time) {
        this.finished_time = finished_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getIs_commented() {
        return is_commented;
    }

    public void setIs_commented(int is_commented) {
        this.is_commented = is_commented;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getRefuse_cause() {
        return refuse_cause;
    }

    public void setRefuse_cause(String refuse_cause) {
        this.refuse_cause = refuse_cause;
    }

    public CurrentProgress getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(CurrentProgress current_progress) {
        this.current_progress = current_progress;
    }

    public int getIs_oneself() {
        return is_oneself;
    }

    public void setIs_oneself(int is_oneself) {
        this.is_oneself = is_oneself;
    }
}
