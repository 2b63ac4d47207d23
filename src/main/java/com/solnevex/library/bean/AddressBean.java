/*
 * Holds one contact address record as plain fields: contact name and phone, street, unit, area and
 * full address text, a remark, lat and lng, and int gender and default flags. Each getter and
 * setter reads or writes one field directly, with no checks or conversion, so null strings pass
 * through unchanged. A separate boolean isClick flag lives beside the address data and starts
 * false.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * ID :
     * User_ID :
     * Contacts :
     * ContactTel :
     * ContactAdd_Street :
     * ContactAdd_Unit :
     * ContactAdd :
     * User_Remark :
     * lat :
     * lng :
     * Gender : 0
     */

    private boolean isClick = false;

    /**
     * Paired with setClick, this follows the bean naming pattern for a boolean property called
     * click, not isClick.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    private String ID;
    private String User_ID;
    private String Contacts;
    private String ContactTel;
    private String ContactAdd_Street;
    private String ContactAdd_Unit;
    private String ContactAdd;
    private String User_Remark;
    /**
     * Latitude and longitude are stored as strings, so no numeric parsing or range check happens
     * anywhere in this class.
     */
    private String lat;
    private String lng;
    private String ContactAdd_Area;
    /**
     * Gender and IsDefault are primitive ints, so they read 0 until set, while every String field
     * here starts null.
     */
    private int Gender;
    private int IsDefault;

    public String getContactAdd_Area() {
        return ContactAdd_Area;
    }

    public void setContactAdd_Area(String contactAdd_Area) {
        ContactAdd_Area = contactAdd_Area;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public String getContactAdd_Street() {
        return ContactAdd_Street;
    }

    public void setContactAdd_Street(String contactAdd_Street) {
        ContactAdd_Street = contactAdd_Street;
    }

    public String getContactAdd_Unit() {
        return ContactAdd_Unit;
    }

    public void setContactAdd_Unit(String contactAdd_Unit) {
        ContactAdd_Unit = contactAdd_Unit;
    }

    public String getContactAdd() {
        return ContactAdd;
    }

    public void setContactAdd(String contactAdd) {
        ContactAdd = contactAdd;
    }

    public String getUser_Remark() {
        return User_Remark;
    }

    public void setUser_Remark(String user_Remark) {
        User_Remark = user_Remark;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    @Override
    public String toString() {
        // Quotes each string field; isClick, ContactAdd_Area and IsDefault are not part of the
        // output, so a field added later appears only if appended here.
        return "AddressBean{" +
                "ID='" + ID + '\'' +
                ", User_ID='" + User_ID + '\'' +
                ", Contacts='" + Contacts + '\'' +
                ", ContactTel='" + ContactTel + '\'' +
                ", ContactAdd_Street='" + ContactAdd_Street + '\'' +
                ", ContactAdd_Unit='" + ContactAdd_Unit + '\'' +
                ", ContactAdd='" + ContactAdd + '\'' +
                ", User_Remark='" + User_Remark + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", Gender=" + Gender +
                '}';
    }
}
