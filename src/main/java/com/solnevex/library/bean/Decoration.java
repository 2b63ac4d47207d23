/*
 * Holds one decoration record as a mutable, serializable data carrier. Each field is private and
 * reached only through a plain getter or setter, with no validation, conversion or other logic in
 * between. No constructor is declared, so a new instance starts with every int field at 0 and
 * every String field at null until a setter fills it. Areas, times, licence periods and room
 * identifiers are all kept as raw strings, so any parsing or date handling belongs to whoever
 * reads them. Accessors may be called in any order, and a later setter call simply replaces the
 * earlier value.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Every field is an int or a String, and both are serializable, so default Java serialization
 * writes the whole object. Adding a field of a non-serializable type would make serialization
 * throw NotSerializableException.
 */
public class Decoration implements Serializable {

    /**
     * An unset id reads as 0, so within this class 0 cannot be told apart from an explicit id of
     * 0.
     */
    private int decoration_id;
    /**
     * Customer type and status are bare ints with no named values or range checks here; any int,
     * negatives included, is stored as given.
     */
    private int customer_type;
    private int status;
    private String customer_name;
    /**
     * This is a single String even though the name is plural; this class never splits or joins it,
     * so the separator format is whatever the setter's caller supplies.
     */
    private String room_ids;
    private String room_name;
    private String created_userid;
    /**
     * Held as text rather than a number, so no unit, range or numeric check happens on the way in
     * or out.
     */
    private String decoration_area;//装修面积内层面积
    private String created_user_name;
    private String created_user_mobile;
    private String owner_imgpath;
    private String company_name;
    private String decoration_user_name;
    private String decoration_mobile;
    private String decoration_certimg;
    private String qualification_imgpath;
    private String construction;
    private String concealed;
    private String airconditioner;
    private String firefighting;
    private String licence_code;//经营许可证编号
    /**
     * Start and end are independent strings; nothing here checks their format or that the end
     * falls after the start.
     */
    private String licence_start;//经营许可证开始时间
    private String licence_end;//经营许可证截至时间
    /**
     * Creation time is also a plain string with no fixed format enforced.
     */
    private String created_time;
    private String instance_code;
    private String decoration_content;
    private String decoration_change;

    private int created_user_type;

    private String remark;//备注
    private String instance_sn;



    public String getDecoration_content() {
        return decoration_content;
    }

    /**
     * Setters store the given reference as is, null included, and getters return that same
     * reference. Since String is immutable, a stored text value changes only through its setter.
     */
    public void setDecoration_content(String decoration_content) {
        this.decoration_content = decoration_content;
    }


    public String getDecoration_change() {
        return decoration_change;
    }

    public void setDecoration_change(String decoration_change) {
        this.decoration_change = decoration_change;
    }

    public void setDecoration_id(int decoration_id) {
        this.decoration_id = decoration_id;
    }

    public int getDecoration_id() {
        return decoration_id;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setRoom_ids(String room_ids) {
        this.room_ids = room_ids;
    }

    public String getRoom_ids() {
        return room_ids;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_mobile(String created_user_mobile) {
        this.created_user_mobile = created_user_mobile;
    }

    public String getCreated_user_mobile() {
        return created_user_mobile;
    }

    public void setOwner_imgpath(String owner_imgpath) {
        this.owner_imgpath = owner_imgpath;
    }

    public String getOwner_imgpath() {
        return owner_imgpath;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setDecoration_user_name(String decoration_user_name) {
        this.decoration_user_name = decoration_user_name;
    }

    public String getDecoration_user_name() {

        return decoration_user_name;
    }


    public void setDecoration_mobile(String decoration_mobile) {
        this.decoration_mobile = decoration_mobile;
    }

    public String getDecoration_mobile() {
        return decoration_mobile;
    }

    public void setDecoration_certimg(String decoration_certimg) {
        this.decoration_certimg = decoration_certimg;
    }

    public String getDecoration_certimg() {
        return decoration_certimg;
    }

    public void setQualification_imgpath(String qualification_imgpath) {
        this.qualification_imgpath = qualification_imgpath;
    }

    public String getQualification_imgpath() {
        return qualification_imgpath;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public String getConstruction() {
        return construction;
    }

    public void setConcealed(String concealed) {
        this.concealed = concealed;
    }

    public String getConcealed() {
        return concealed;
    }

    public void setAirconditioner(String airconditioner) {
        this.airconditioner = airconditioner;
    }

    public String getAirconditioner() {
        return airconditioner;
    }

    public void setFirefighting(String firefighting) {
        this.firefighting = firefighting;
    }

    public String getFirefighting() {
        return firefighting;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setInstance_code(String instance_code) {
        this.instance_code = instance_code;
    }

    public String getInstance_code() {
        return instance_code;
    }

    public String getDecoration_area() {
        return decoration_area;
    }

    public void setDecoration_area(String decoration_area
    ) {
        this.decoration_area = decoration_area;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInstance_sn() {
        return instance_sn;
    }

    public void setInstance_sn(String instance_sn) {
        this.instance_sn = instance_sn;
    }

    public String getLicence_code() {
        return licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }

    public String getLicence_start() {
        return licence_start;
    }

    public void setLicence_start(String licence_start) {
        this.licence_start = licence_start;
    }

    public String getLicence_end() {
        return licence_end;
    }

    public void setLicence_end(String licence_end) {
        this.licence_end = licence_end;
    }

    public int getCreated_user_type() {
        return created_user_type;
    }

    /**
     * As with the other int setters, the value is stored without range checking, so 0 also stands
     * for never set.
     */
    public void setCreated_user_type(int created_user_type) {
        this.created_user_type = created_user_type;
    }
}
