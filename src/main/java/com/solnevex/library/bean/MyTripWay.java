/*
 * Holds one route application as plain mutable fields: origin, terminal, times, enrolment and
 * success counts, audit state, park and sign-up flags, plus two coordinate Strings. The accessors
 * only store and return values, and toString prints every field.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or renaming fields or
 * non-private methods changes the computed id and breaks reading older serialized copies.
 */
public class MyTripWay implements Serializable{
    private int way_apply_id;
    private String way_origin;
    private String way_terminal;
    /**
     * office_time and closed_time are unparsed Strings. A closing time earlier than the opening
     * time is accepted unchanged.
     */
    private String office_time;
    private String closed_time;
    /**
     * enroll_num and success_num are set independently; nothing checks that success_num stays
     * within enroll_num.
     */
    private int enroll_num;
    private String create_time;
    private String audit_time;
    private int success_num;
    /**
     * Defaults to 0 when never set, so an unset status reads the same as a status whose code is 0.
     * delete_status and is_signup behave the same way.
     */
    private int audit_status;
    private String audit_remark;
    private String remark;
    /**
     * park_id is a String even though the other ids in this class are ints.
     */
    private String  park_id;
    /**
     * Stored as an int flag; nothing here checks its value.
     */
    private int delete_status;
    private int is_signup;


    public void setWay_apply_id(int way_apply_id) {
        this.way_apply_id = way_apply_id;
    }
    public int getWay_apply_id() {
        return way_apply_id;
    }

    public void setWay_origin(String way_origin) {
        this.way_origin = way_origin;
    }
    public String getWay_origin() {
        return way_origin;
    }

    public void setWay_terminal(String way_terminal) {
        this.way_terminal = way_terminal;
    }
    public String getWay_terminal() {
        return way_terminal;
    }

    public void setOffice_time(String office_time) {
        this.office_time = office_time;
    }
    public String getOffice_time() {
        return office_time;
    }

    public void setClosed_time(String closed_time) {
        this.closed_time = closed_time;
    }
    public String getClosed_time() {
        return closed_time;
    }

    public void setEnroll_num(int enroll_num) {
        this.enroll_num = enroll_num;
    }
    public int getEnroll_num() {
        return enroll_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public String getCreate_time() {
        return create_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }
    public String getAudit_time() {
        return audit_time;
    }

    public void setSuccess_num(int success_num) {
        this.success_num = success_num;
    }
    public int getSuccess_num() {
        return success_num;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }
    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }
    public String getAudit_remark() {
        return audit_remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }
    public String getPark_id() {
        return park_id;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }
    public int getDelete_status() {
        return delete_status;
    }

    public void setIs_signup(int is_signup) {
        this.is_signup = is_signup;
    }
    public int getIs_signup() {
        return is_signup;
    }

    /**
     * These two fields are declared after the accessors but are still part of the serialized form
     * and of toString. Both are plain Strings, with no coordinate parsing.
     */
    private String way_origin_latitude;
    private String way_terminal_latitude;

    public String getWay_origin_latitude() {
        return way_origin_latitude;
    }

    public void setWay_origin_latitude(String way_origin_latitude) {
        this.way_origin_latitude = way_origin_latitude;
    }

    public String getWay_terminal_latitude() {
        return way_terminal_latitude;
    }

    public void setWay_terminal_latitude(String way_terminal_latitude) {
        this.way_terminal_latitude = way_terminal_latitude;
    }

    @Override
    public String toString() {
        // Lists every field, including the two coordinate Strings. Each String is quoted except
        // park_id, which prints bare, so a null park_id appears as park_id=null.
        return "MyTripWay{" +
                "way_apply_id=" + way_apply_id +
                ", way_origin='" + way_origin + '\'' +
                ", way_terminal='" + way_terminal + '\'' +
                ", office_time='" + office_time + '\'' +
                ", closed_time='" + closed_time + '\'' +
                ", enroll_num=" + enroll_num +
                ", create_time='" + create_time + '\'' +
                ", audit_time='" + audit_time + '\'' +
                ", success_num=" + success_num +
                ", audit_status=" + audit_status +
                ", audit_remark='" + audit_remark + '\'' +
                ", remark='" + remark + '\'' +
                ", park_id=" + park_id +
                ", delete_status=" + delete_status +
                ", is_signup=" + is_signup +
                ", way_origin_latitude='" + way_origin_latitude + '\'' +
                ", way_terminal_latitude='" + way_terminal_latitude + '\'' +
                '}';
    }
}
