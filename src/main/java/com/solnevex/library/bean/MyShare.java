/*
 * Holds one shareable resource entry as plain mutable fields with matching accessors and no
 * validation. It carries identity, type, address, price, image and audit details. toString gives a
 * readable dump of most of these fields, and no method derives one field from another.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape. Changing fields or non-private methods makes previously serialized copies unreadable.
 */
public class MyShare implements Serializable {
    private int resource_id;
    private String park_id;
    private String resource_name;
    private int type_id;
    private String type_name;
    private String address;
    /**
     * long_lat is a single String; nothing splits it or checks it as coordinates.
     */
    private String long_lat;
    private String service_tags;
    /**
     * The price is a String, so any numeric use must parse it and cope with null or empty text.
     */
    private String starting_price;
    /**
     * Read through two methods, getIs_official and is_official, which both return this same field.
     */
    private boolean is_official;
    private int item_quantity;
    private String resource_image;
    private int audit_result;
    private String failure_reason;
    private int status;
    private String modify_time;
    private String audit_time;
    /**
     * quantity is a String kept apart from the int item_quantity. Setting either one leaves the
     * other unchanged.
     */
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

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

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
    public String getType_name() {
        return type_name;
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

    public void setService_tags(String service_tags) {
        this.service_tags = service_tags;
    }
    public String getService_tags() {
        return service_tags;
    }

    public void setStarting_price(String starting_price) {
        this.starting_price = starting_price;
    }
    public String getStarting_price() {
        return starting_price;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }
    /**
     * Returns the same value as is_official().
     */
    public boolean getIs_official() {
        return is_official;
    }

    public void setItem_quantity(int item_quantity) {
        this.item_quantity = item_quantity;
    }
    public int getItem_quantity() {
        return item_quantity;
    }

    public void setResource_image(String resource_image) {
        this.resource_image = resource_image;
    }
    public String getResource_image() {
        return resource_image;
    }

    public void setAudit_result(int audit_result) {
        this.audit_result = audit_result;
    }
    public int getAudit_result() {
        return audit_result;
    }

    public void setFailure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
    }
    public String getFailure_reason() {
        return failure_reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    /**
     * Duplicates getIs_official() for callers that use the is_ naming.
     */
    public boolean is_official() {
        return is_official;
    }

    @Override
    public String toString() {
        // Prints most fields but leaves out modify_time, audit_time and quantity. park_id is
        // printed without quotes, unlike the other Strings. For example, a null park_id shows as
        // park_id=null.
        return "MyShare{" +
                "resource_id=" + resource_id +
                ", park_id=" + park_id +
                ", resource_name='" + resource_name + '\'' +
                ", type_id=" + type_id +
                ", type_name='" + type_name + '\'' +
                ", address='" + address + '\'' +
                ", long_lat='" + long_lat + '\'' +
                ", service_tags='" + service_tags + '\'' +
                ", starting_price='" + starting_price + '\'' +
                ", is_official=" + is_official +
                ", item_quantity=" + item_quantity +
                ", resource_image='" + resource_image + '\'' +
                ", audit_result=" + audit_result +
                ", failure_reason='" + failure_reason + '\'' +
                ", status=" + status +
                '}';
    }
}
