/*
 * Holds one service order record: order ids, the service's logo, name and period, amounts, the
 * buyer's name, company and mobile, timestamps, status codes, a refusal cause, a contracts string
 * and a nested CurrentProgress. Each field has a bare getter and setter without validation, so
 * strings default to null and ints to 0. Compared with MyPurchaseItem, it adds buyer_name,
 * buyer_mobile, is_progress_finished and contracts. It lacks supplier_name, company_telephone,
 * is_commented, is_oneself and ui_type, so the two beans cannot stand in for each other.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

public class MyServiceItem implements Serializable {
    /**
     * service_order_id and order_guid are stored separately and never cross-checked.
     */
    private int service_order_id;
    private String order_guid;
    private String service_logo_url;
    private String service_name;
    private String period_name;
    /**
     * order_amount and pay_amount are kept as strings, so any sum or comparison needs parsing by
     * the caller.
     */
    private String order_amount;
    private String buyer_name;
    private String buyer_company_name;
    private String buyer_mobile;
    /**
     * Timestamps are independent strings with no ordering or format check between the created,
     * refused, accepted, finished and paid times.
     */
    private String created_time;
    private String refuse_time;
    private String accepted_time;
    private String finished_time;
    private String paid_time;
    private String pay_amount;
    /**
     * order_status, is_progress_finished and payment_type are bare int codes whose values this
     * class does not interpret.
     */
    private int order_status;
    private int is_progress_finished;
    private String refuse_cause;
    private int payment_type;
    /**
     * contracts is a single string; nothing here splits or parses it.
     */
    private String contracts;
    /**
     * Null until setCurrent_progress is called, so read it with a null check.
     */
    private CurrentProgress current_progress;

    public void setService_order_id(int service_order_id) {
        this.service_order_id = service_order_id;
    }

    public int getService_order_id() {
        return service_order_id;
    }

    public void setOrder_guid(String order_guid) {
        this.order_guid = order_guid;
    }

    public String getOrder_guid() {
        return order_guid;
    }

    public void setService_logo_url(String service_logo_url) {
        this.service_logo_url = service_logo_url;
    }

    public String getService_logo_url() {
        return service_logo_url;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_company_name(String buyer_company_name) {
        this.buyer_company_name = buyer_company_name;
    }

    public String getBuyer_company_name() {
        return buyer_company_name;
    }

    public void setBuyer_mobile(String buyer_mobile) {
        this.buyer_mobile = buyer_mobile;
    }

    public String getBuyer_mobile() {
        return buyer_mobile;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public void setAccepted_time(String accepted_time) {
        this.accepted_time = accepted_time;
    }

    public String getAccepted_time() {
        return accepted_time;
    }

    public void setFinished_time(String finished_time) {
        this.finished_time = finished_time;
    }

    public String getFinished_time() {
        return finished_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setIs_progress_finished(int is_progress_finished) {
        this.is_progress_finished = is_progress_finished;
    }

    public int getIs_progress_finished() {
        return is_progress_finished;
    }

    public void setRefuse_cause(String refuse_cause) {
        this.refuse_cause = refuse_cause;
    }

    public String getRefuse_cause() {
        return refuse_cause;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setContracts(String contracts) {
        this.contracts = contracts;
    }

    public String getContracts() {
        return contracts;
    }

    public CurrentProgress getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(CurrentProgress current_progress) {
        this.current_progress = current_progress;
    }
}
