/*
 * Holds one order record, with crowd, payment, shipping, invoice and consignee fields, as a plain
 * mutable bean with no behaviour of its own. Each private field has one getter and one setter that
 * copy the value straight in or out with no checks, parsing or defaults. Unset fields keep Java
 * defaults: null for strings and the list, 0 for ints and 0.0 for doubles. Fields are declared in
 * several places across the class, some after their accessors, which has no effect on how they
 * work.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable with no transient fields means every field, the list included, is
 * written by Java serialization, and this only succeeds if the list and each LogisticItem in it
 * can be serialized too. With no serialVersionUID declared, the JVM computes one from the class
 * shape, so adding or removing fields changes it.
 */
public class OrderItem implements Serializable {
    /**
     * ui_type is public as well as having a getter and setter, so callers can change it directly,
     * and both paths act on the same field.
     */
    public int ui_type;
    /**
     * The getter hands back this same List reference and the setter stores the caller's list as
     * is, so a change made through either side shows up in the other.
     */
    private List<LogisticItem> articleViewModelList;
    /**
     * 众筹订单信息
     */
    private String trackingorder;
    /**
     * Times are kept as raw strings; nothing here parses or formats them, so their format is
     * whatever the caller sets.
     */
    private String sendout_time;
    private String delivery_way;//配送方式
    /**
     * Status and type codes such as this one are plain ints that are never range-checked here, so
     * an unset field cannot be told apart from one set to 0.
     */
    private int returns_status;
    private String nickname;
    private int crowd_support_id;
    private int crowd_id;
    private String crowd_support_order;
    private int crowd_level_id;
    private int  buy_num;
    /**
     * web_pay_amount is an int, while payment_amount, level_amount and delivery_amount are
     * doubles. No conversion happens between them, so mixing them in arithmetic follows Java
     * widening rules; for example, an int 12 added to a double 0.5 gives 12.5.
     */
    private int  web_pay_amount;
    private String transaction_id;
    private String create_time;
    private String confirm_time;
    private String support_remark;
    private String pay_time;
    private int  delete_status;
    private String crowd_name;
    private int  audit_status;
    /**
     * user_id is a String, unlike the int ids around it, so when unset it reads as null rather
     * than 0.
     */
    private String  user_id ;
    private double level_amount;
    private String level_img;
    private String level_remark;
    private String invoice_str;//发票抬头
    private double delivery_amount;
    private String consignee;//收货人
    private String consignee_address;//收货地址
    private String consignee_tel;//收货人电话
    private String crowd_img;
    private String crowd_type_id;
    /**
     * count_down_str is typed int, and its accessors pass that int through unchanged.
     */
    private int count_down_str;
    public int getCount_down_str() {
        return count_down_str;
    }

    public void setCount_down_str(int count_down_str) {
        this.count_down_str = count_down_str;
    }

    public int getIsinvoice() {
        return isinvoice;
    }

    public void setIsinvoice(int isinvoice) {
        this.isinvoice = isinvoice;
    }


    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }


    public List<LogisticItem> getArticleViewModelList() {
        return articleViewModelList;
    }

    public void setArticleViewModelList(List<LogisticItem> articleViewModelList) {
        this.articleViewModelList = articleViewModelList;
    }

    public String getTrack_name() {
        return track_name;
    }

    public void setTrack_name(String track_name) {
        this.track_name = track_name;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public String getCrowdendtime() {
        return crowdendtime;
    }

    public void setCrowdendtime(String crowdendtime) {
        this.crowdendtime = crowdendtime;
    }

    /**
     * crowdendtime and track_name are declared here, after the accessors that use them; Java lets
     * methods refer to fields declared later, so this placement changes nothing.
     */
    private String crowdendtime;
    private String track_name;

    public String getPick_address() {
        return pick_address;
    }

    public void setPick_address(String pick_address) {
        this.pick_address = pick_address;
    }

    private String pick_address;

    public String getCrowd_type_id() {
        return crowd_type_id;
    }

    public void setCrowd_type_id(String crowd_type_id) {
        this.crowd_type_id = crowd_type_id;
    }

    public String getCrowd_type_name() {
        return crowd_type_name;
    }

    public void setCrowd_type_name(String crowd_type_name) {
        this.crowd_type_name = crowd_type_name;
    }

    private String crowd_type_name;


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCrowd_support_id(int crowd_support_id) {
        this.crowd_support_id = crowd_support_id;
    }

    public int getCrowd_support_id() {
        return crowd_support_id;
    }

    public void setCrowd_support_order(String crowd_support_order) {
        this.crowd_support_order = crowd_support_order;
    }

    public String getCrowd_support_order() {
        return crowd_support_order;
    }

    public void setCrowd_id(int crowd_id) {
        this.crowd_id = crowd_id;
    }

    public int getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_level_id(int crowd_level_id) {
        this.crowd_level_id = crowd_level_id;
    }

    public int getCrowd_level_id() {
        return crowd_level_id;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setWeb_pay_amount(int web_pay_amount) {
        this.web_pay_amount = web_pay_amount;
    }

    public int getWeb_pay_amount() {
        return web_pay_amount;
    }

    /**
     * Any double is stored unchanged, including negatives, NaN or infinity.
     */
    public void setPayment_amount(double payment_amount) {
        this.payment_amount = payment_amount;
    }

    public double getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_way(int payment_way) {
        this.payment_way = payment_way;
    }

    public int getPayment_way() {
        return payment_way;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setTrackingorder(String trackingorder) {
        this.trackingorder = trackingorder;
    }

    public String getTrackingorder() {
        return trackingorder;
    }

    public void setSendout_time(String sendout_time) {
        this.sendout_time = sendout_time;
    }

    public String getSendout_time() {
        return sendout_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setReturns_status(int returns_status) {
        this.returns_status = returns_status;
    }

    public int getReturns_status() {
        return returns_status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setSupport_remark(String support_remark) {
        this.support_remark = support_remark;
    }

    public String getSupport_remark() {
        return support_remark;
    }

    public void setInvoice_str(String invoice_str) {
        this.invoice_str = invoice_str;
    }

    public String getInvoice_str() {
        return invoice_str;
    }

    /**
     * isinvoice backs getIsinvoice and setIsinvoice near the top of the class.
     */
    private int isinvoice;

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    /**
     * address_id is an int, so an unset address reads as 0, while park_id is a String and reads as
     * null.
     */
    private int address_id;
    private String park_id;

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setCrowd_name(String crowd_name) {
        this.crowd_name = crowd_name;
    }

    public String getCrowd_name() {
        return crowd_name;
    }

    public void setCrowd_details(String crowd_details) {
        this.crowd_details = crowd_details;
    }

    public String getCrowd_details() {
        return crowd_details;
    }

    public void setCrowd_about(String crowd_about) {
        this.crowd_about = crowd_about;
    }

    public String getCrowd_about() {
        return crowd_about;
    }

    public void setCrowd_img(String crowd_img) {
        this.crowd_img = crowd_img;
    }

    public String getCrowd_img() {
        return crowd_img;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setLevel_amount(double level_amount) {
        this.level_amount = level_amount;
    }

    public double getLevel_amount() {
        return level_amount;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_remark(String level_remark) {
        this.level_remark = level_remark;
    }

    public String getLevel_remark() {
        return level_remark;
    }

    private String crowd_details;
    private String crowd_about;

    /**
     * payment_amount, payment_way and pay_status back the accessors further up. As a double,
     * payment_amount is subject to binary floating-point rounding, so a value such as 0.1 is not
     * held exactly.
     */
    private double payment_amount;

    private int payment_way;

    private int pay_status;

    public double getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_amount(double delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getDelivery_way() {
        return delivery_way;
    }

    public void setDelivery_way(String delivery_way) {
        this.delivery_way = delivery_way;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    /**
     * The value is stored as given, with no trimming or format check on the phone number.
     */
    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }
}
