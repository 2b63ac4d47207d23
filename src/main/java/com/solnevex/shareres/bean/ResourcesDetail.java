/*
 * Holds the full description of one shared resource as a Serializable value object, with
 * snake_case fields and get/set pairs that store and return values with no checks or conversion.
 * It nests a list of ResourcesItem, each of which nests SpecialPrice entries, and a list of
 * ResourcesFile. Every nested class also implements Serializable, so serializing one detail
 * carries the whole tree. Every field of ShareResItem also appears here under the same name and
 * type. No conversion between the two classes is declared, so callers copy values field by field.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class ResourcesDetail implements Serializable {
    private String address;
    private boolean is_official;
    /**
     * The setter keeps the caller's list and the getter returns that same reference, so changes
     * made through the returned list change this object. The field is null until set.
     */
    private List<ResourcesItem> resource_items;
    private String introduction;
    private int resource_id;
    private int expired_type;
    private String service_tags;
    private String opening_hours;
    private int status;
    private int audit_result;
    private int payment_type;
    private String end_time;
    private int type_id;
    private String type_name;
    /**
     * Prices here are Strings, while ResourcesItem.standard_price and SpecialPrice.sku_price are
     * ints, so any arithmetic across them needs parsing first.
     */
    private String starting_price;
    private String market_price;
    private String start_time;
    private int item_quantity;
    /**
     * This is the only double field, so fractional values are kept, where the other numeric fields
     * hold whole numbers.
     */
    private double cancel_hours;
    private String long_lat;
    /**
     * It has the same reference semantics as resource_items: the setter keeps the caller's list
     * and the getter hands it back unchanged.
     */
    private List<ResourcesFile> resource_files;
    private String created_user_name;
    private String contact;
    private String park_id;
    private int rent_mode;
    private String resource_name;
    private String resource_image;
    private String failure_reason;

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setLong_lat(String long_lat) {
        this.long_lat = long_lat;
    }

    public String getLong_lat() {
        return long_lat;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setOpening_hours(String opening_hours) {
        this.opening_hours = opening_hours;
    }

    public String getOpening_hours() {
        return opening_hours;
    }

    public void setExpired_type(int expired_type) {
        this.expired_type = expired_type;
    }

    public int getExpired_type() {
        return expired_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setService_tags(String service_tags) {
        this.service_tags = service_tags;
    }

    public String getService_tags() {
        return service_tags;
    }

    public void setRent_mode(int rent_mode) {
        this.rent_mode = rent_mode;
    }

    public int getRent_mode() {
        return rent_mode;
    }

    public void setStarting_price(String starting_price) {
        this.starting_price = starting_price;
    }

    public String getStarting_price() {
        return starting_price;
    }

    public void setCancel_hours(double cancel_hours) {
        this.cancel_hours = cancel_hours;
    }

    public double getCancel_hours() {
        return cancel_hours;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The getter is named is_official() rather than using a get or is prefix, and no setter is
     * declared. Within this class the flag therefore only changes through direct field access;
     * otherwise it keeps its default of false.
     */
    public boolean is_official() {
        return is_official;
    }

    public List<ResourcesFile> getResource_files() {
        return resource_files;
    }

    public void setResource_files(List<ResourcesFile> resource_files) {
        this.resource_files = resource_files;
    }

    public List<ResourcesItem> getResource_items() {
        return resource_items;
    }

    public void setResource_items(List<ResourcesItem> resource_items) {
        this.resource_items = resource_items;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
}
