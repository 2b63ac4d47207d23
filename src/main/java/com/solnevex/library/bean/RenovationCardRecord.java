/*
 * Mutable serializable record of a renovation permit card: applicant and winning-bidder details,
 * construction site and dates, audit result, IC card data, duty staff and status flags. Each field
 * has a plain getter and setter that only store or return the value. Fields are declared in
 * several groups across the class, but each one is handled the same way. Times are kept as strings
 * and status values as ints, with no checks or conversions.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 装修记录卡
 */

public class RenovationCardRecord implements Serializable {

    /**
     * construction_id is an int id, while the owner and user ids around it are Strings; it reads 0
     * until set.
     */
    private int construction_id;
    private String owner_id;    // 所属业主
    private String bid_user_id; // 中标人ID
    private String bid_user_tel;// 中标人电话
    private String audit_remark;// 审批备注
    private String audit_time;  // 审批时间
    /**
     * Int status fields like this one default to 0 when unset, so 0 cannot be told apart from a
     * status value of 0.
     */
    private int audit_status;   // 审批状态
    private String park_user_id;// 园区工作人员ID
    private String user_name;   // 申请人名子
    private String user_img;    // 人头像image
    private String identity_img;   //身份证照
    private String licence_code;//营业执照号码
    private String issue_unit;  // 发证机关
    private String ic_card;     // ic 卡
    private String ic_remark;   // IC卡备注
    /**
     * Deletion is a stored int flag only; setting it removes nothing.
     */
    private int delete_status;  // 是否删除
    private int construction_type;// 装修类型
    /**
     * Recovery and send times are raw strings; nothing enforces an order between them.
     */
    private String recovery_time;
    private String send_time;

    /**
     * The duty number and name are stored independently of park_user_id; nothing ties the three
     * together.
     */
    private String job_number; // 值班编号
    private String park_user_name; // 值班姓名

    public String getJob_number() {
        return job_number;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public String getPark_user_name() {
        return park_user_name;
    }

    public void setPark_user_name(String park_user_name) {
        this.park_user_name = park_user_name;
    }

    public int getConstruction_id() {
        return construction_id;
    }

    public void setConstruction_id(int construction_id) {
        this.construction_id = construction_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_img() {
        return identity_img;
    }

    public void setIdentity_img(String identity_img) {
        this.identity_img = identity_img;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    /**
     * These application fields are declared mid-class but handled exactly like the fields above,
     * with plain accessors further down.
     */
    private String apply_code;//申请证号
    private String apply_time;// 申请时间
    private String construction_site;//施工地址
    /**
     * start_time and end_time are plain strings; nothing checks that the end comes after the
     * start.
     */
    private String start_time;//开始时间
    private String work_nature;//工程性质
    private String end_time;//结束时间
    private String construction_unit;//施工单位

    public String getWork_nature() {
        return work_nature;
    }

    public void setWork_nature(String work_nature) {
        this.work_nature = work_nature;
    }

    /**
     * accredit_type is an int defaulting to 0, and park_id a String left null until set.
     */
    private int accredit_type;
    private String park_id;

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    /**
     * Bidder id and phone are separate strings; nothing checks the phone format.
     */
    public String getBid_user_id() {
        return bid_user_id;
    }

    public void setBid_user_id(String bid_user_id) {
        this.bid_user_id = bid_user_id;
    }

    public String getBid_user_tel() {
        return bid_user_tel;
    }

    public void setBid_user_tel(String bid_user_tel) {
        this.bid_user_tel = bid_user_tel;
    }

    public String getLicence_code() {
        return licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }

    public int getAccredit_type() {
        return accredit_type;
    }

    public void setAccredit_type(int accredit_type) {
        this.accredit_type = accredit_type;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getConstruction_site() {
        return construction_site;
    }

    public void setConstruction_site(String construction_site) {
        this.construction_site = construction_site;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getConstruction_unit() {
        return construction_unit;
    }

    public void setConstruction_unit(String construction_unit) {
        this.construction_unit = construction_unit;
    }

    public String getIssue_unit() {
        return issue_unit;
    }

    public void setIssue_unit(String issue_unit) {
        this.issue_unit = issue_unit;
    }

    public String getPark_user_id() {
        return park_user_id;
    }

    public void setPark_user_id(String park_user_id) {
        this.park_user_id = park_user_id;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    /**
     * Returns the stored audit status as is; no mapping to a label happens here.
     */
    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public String getIc_card() {
        return ic_card;
    }

    public void setIc_card(String ic_card) {
        this.ic_card = ic_card;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getIc_remark() {
        return ic_remark;
    }

    public void setIc_remark(String ic_remark) {
        this.ic_remark = ic_remark;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    /**
     * Returns the raw delete flag; callers decide how to treat each value.
     */
    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getConstruction_type() {
        return construction_type;
    }

    public void setConstruction_type(int construction_type) {
        this.construction_type = construction_type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getRecovery_time() {
        return recovery_time;
    }

    public void setRecovery_time(String recovery_time) {
        this.recovery_time = recovery_time;
    }
}
