/*
 * Holds a shorter, list-level view of a shared resource. Each of its fields also exists in
 * ResourcesDetail under the same name and type, but the item and file lists are left out. It is
 * Serializable, and each field has a plain getter and setter with no checks. Unset Strings
 * therefore read as null, ints as 0 and the boolean as false.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever the fields change, and
 * earlier serialized instances can no longer be read.
 */
public class ShareResItem implements Serializable {
    private boolean is_official;
    private String long_lat;
    private String park_id;
    private String address;
    private int type_id;
    private String service_tags;
    /**
     * This is a String, as in ResourcesDetail, so comparing prices needs parsing first. In string
     * order, "10" sorts before "9".
     */
    private String starting_price;
    private int status;
    private int audit_result;
    private int resource_id;
    private int item_quantity;
    private String resource_image;
    private String resource_name;
    private String failure_reason;

    public String getFailure_reason() {
        return failure_reason;
    }

    public void setFailure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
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

    /**
     * Unlike ResourcesDetail, this class has a setter for the flag and a getIs_official getter, so
     * bean-property tools see a readable and writable property named is_official here.
     */
    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
