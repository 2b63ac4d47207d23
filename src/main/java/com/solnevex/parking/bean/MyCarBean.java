/*
 * Serializable record of a car linked to a user. It holds the plate, the user and park ids, a
 * selection flag, the parking space, the audit status and fee details, and the results of company
 * and park review. Each field is private and exposed through a getter and setter pair. The boolean
 * isCheck uses isCheck and setCheck rather than the get and set names the other fields use, which
 * matters to any code that maps properties by name.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

public class MyCarBean implements Serializable {
    /**
     * 车牌
     */
    private String car_name;
    /**
     * User id kept as a String, while the other user ids in this class, company_audit_userid and
     * park_audit_userid, are ints.
     */
    private String user_id;
    /**
     * 非必传
     * 停车场id
     */
    private String park_id;

    /**
     * 是否选择
     */
    private boolean isCheck;
    /**
     * 车辆用户关联id
     */
    private int car_user_id;
    /**
     * 车位编号
     * "m0012511"
     */
    private String car_location;
    /**
     * 0=待审核，1=待付款，2=办理失败，3=办理成功，-1=订单失效
     */
    private int audit_status;
    /**
     * 车主类型费用id
     * "1"
     */
    private int fees_type;
    /**
     * 车主类型费用描述
     * "储值用户剩余金额18.00元"
     */
    private String up_type_time;
    /**
     * 企业审核用户id
     */
    private int company_audit_userid;
    /**
     * 企业审核时间
     */
    private String company_audit_time;
    /**
     * 停车场审核备注
     * 审核不通过备注原因
     */
    private String park_audit_remark;
    /**
     * 停车场审核用户id
     */
    private int park_audit_userid;
    /**
     * 停车场审核时间
     */
    private String park_audit_time;
    /**
     * Delete status as an int, 0 when never set; in this class, only its getter and setter use it.
     */
    private int delete_status;

    /**
     * Returns the selection flag, which starts as false; setCheck writes the same field.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getCar_user_id() {
        return car_user_id;
    }

    public void setCar_user_id(int car_user_id) {
        this.car_user_id = car_user_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the fee type id as an int, even though the field's sample value is written as a
     * quoted string.
     */
    public int getFees_type() {
        return fees_type;
    }

    public void setFees_type(int fees_type) {
        this.fees_type = fees_type;
    }

    public String getUp_type_time() {
        return up_type_time;
    }

    public void setUp_type_time(String up_type_time) {
        this.up_type_time = up_type_time;
    }

    public int getCompany_audit_userid() {
        return company_audit_userid;
    }

    public void setCompany_audit_userid(int company_audit_userid) {
        this.company_audit_userid = company_audit_userid;
    }

    public String getCompany_audit_time() {
        return company_audit_time;
    }

    public void setCompany_audit_time(String company_audit_time) {
        this.company_audit_time = company_audit_time;
    }

    public int getPark_audit_userid() {
        return park_audit_userid;
    }

    public void setPark_audit_userid(int park_audit_userid) {
        this.park_audit_userid = park_audit_userid;
    }

    public String getPark_audit_time() {
        return park_audit_time;
    }

    public void setPark_audit_time(String park_audit_time) {
        this.park_audit_time = park_audit_time;
    }

    public String getPark_audit_remark() {
        return park_audit_remark;
    }

    public void setPark_audit_remark(String park_audit_remark) {
        this.park_audit_remark = park_audit_remark;
    }

    /**
     * Returns the raw status code. The setter accepts any int, so a value outside the documented
     * range of -1 to 3 passes through unchanged.
     */
    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getCar_location() {
        return car_location;
    }

    public void setCar_location(String car_location) {
        this.car_location = car_location;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }
}
