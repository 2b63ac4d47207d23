/*
 * Holds one rental record as a plain mutable bean, with a field for each value and a getter and
 * setter pair for each. Callers create it with the implicit no-argument constructor, fill it
 * through the setters, and read it back through the getters. Every field is a String, int or
 * double, so the whole object can go through Java serialization. The toString method reports every
 * field in one line for logging or inspection.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * No state is shared between instances and no method depends on another having been called first,
 * so fields can be set in any order or left unset.
 */
public class ListingHostingItem implements Serializable{

    /**
     * Times are kept as raw strings; nothing here parses them or checks their format, so any text
     * or null is accepted.
     */
    private String look_house_time;
    /**
     * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int rent_house_resource_id;
    private String business_user_name;
    private String business_user_id;
    private String create_time;
    private int rent_remark_lable_id;
    private String subscribe_user_tel;
    private int rent_status;
    private int rent_subscribe_apply_id;
    /**
     * park_id and business_user_id are Strings while the other ids are ints, so they can hold null
     * or non-numeric text.
     */
    private String park_id;
    /**
     * Defaults to 0.0 when unset and accepts negative or fractional values unchanged.
     */
    private double rent_house_area;
    private String rent_house_name;
    private String rent_remark_lable;
    private int user_source_type_id;
    private String user_source_type_name;
    private String business_user_tel;
    private String rent_remark;
    private String subscribe_user_name;
    private int order_type;

    public String getLook_house_time() {
        return look_house_time;
    }

    /**
     * All setters assign the argument directly with no validation, so null strings and any int or
     * double are stored as given.
     */
    public void setLook_house_time(String look_house_time) {
        this.look_house_time = look_house_time;
    }

    public int getRent_house_resource_id() {
        return rent_house_resource_id;
    }

    public void setRent_house_resource_id(int rent_house_resource_id) {
        this.rent_house_resource_id = rent_house_resource_id;
    }

    public String getBusiness_user_name() {
        return business_user_name;
    }

    public void setBusiness_user_name(String business_user_name) {
        this.business_user_name = business_user_name;
    }

    public String getBusiness_user_id() {
        return business_user_id;
    }

    public void setBusiness_user_id(String business_user_id) {
        this.business_user_id = business_user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRent_remark_lable_id() {
        return rent_remark_lable_id;
    }

    public void setRent_remark_lable_id(int rent_remark_lable_id) {
        this.rent_remark_lable_id = rent_remark_lable_id;
    }

    public String getSubscribe_user_tel() {
        return subscribe_user_tel;
    }

    public void setSubscribe_user_tel(String subscribe_user_tel) {
        this.subscribe_user_tel = subscribe_user_tel;
    }

    public int getRent_status() {
        return rent_status;
    }

    public void setRent_status(int rent_status) {
        this.rent_status = rent_status;
    }

    public int getRent_subscribe_apply_id() {
        return rent_subscribe_apply_id;
    }

    public void setRent_subscribe_apply_id(int rent_subscribe_apply_id) {
        this.rent_subscribe_apply_id = rent_subscribe_apply_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public double getRent_house_area() {
        return rent_house_area;
    }

    public void setRent_house_area(double rent_house_area) {
        this.rent_house_area = rent_house_area;
    }

    public String getRent_house_name() {
        return rent_house_name;
    }

    public void setRent_house_name(String rent_house_name) {
        this.rent_house_name = rent_house_name;
    }

    public String getRent_remark_lable() {
        return rent_remark_lable;
    }

    public void setRent_remark_lable(String rent_remark_lable) {
        this.rent_remark_lable = rent_remark_lable;
    }

    public int getUser_source_type_id() {
        return user_source_type_id;
    }

    public void setUser_source_type_id(int user_source_type_id) {
        this.user_source_type_id = user_source_type_id;
    }

    public String getUser_source_type_name() {
        return user_source_type_name;
    }

    public void setUser_source_type_name(String user_source_type_name) {
        this.user_source_type_name = user_source_type_name;
    }

    public String getBusiness_user_tel() {
        return business_user_tel;
    }

    public void setBusiness_user_tel(String business_user_tel) {
        this.business_user_tel = business_user_tel;
    }

    public String getRent_remark() {
        return rent_remark;
    }

    public void setRent_remark(String rent_remark) {
        this.rent_remark = rent_remark;
    }

    public String getSubscribe_user_name() {
        return subscribe_user_name;
    }

    public void setSubscribe_user_name(String subscribe_user_name) {
        this.subscribe_user_name = subscribe_user_name;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * Built by plain string concatenation, so a null String field prints as null, e.g. an unset
     * look_house_time gives look_house_time='null'.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order, which is also the order of the getters and setters
        // above.
        return "ListingHostingItem{" +
                "look_house_time='" + look_house_time + '\'' +
                ", rent_house_resource_id=" + rent_house_resource_id +
                ", business_user_name='" + business_user_name + '\'' +
                ", business_user_id=" + business_user_id +
                ", create_time='" + create_time + '\'' +
                ", rent_remark_lable_id=" + rent_remark_lable_id +
                ", subscribe_user_tel='" + subscribe_user_tel + '\'' +
                ", rent_status=" + rent_status +
                ", rent_subscribe_apply_id=" + rent_subscribe_apply_id +
                ", park_id=" + park_id +
                ", rent_house_area=" + rent_house_area +
                ", rent_house_name='" + rent_house_name + '\'' +
                ", rent_remark_lable='" + rent_remark_lable + '\'' +
                ", user_source_type_id=" + user_source_type_id +
                ", user_source_type_name='" + user_source_type_name + '\'' +
                ", business_user_tel='" + business_user_tel + '\'' +
                ", rent_remark='" + rent_remark + '\'' +
                ", subscribe_user_name='" + subscribe_user_name + '\'' +
                ", order_type=" + order_type +
                '}';
    }
}
