/*
 * Mutable record for one sport resource entry, read and written through conventional getters and
 * setters with no validation and no derived values. Instances are collected in SportType's item
 * list, and that type carries its own type id and park id beside them. Unlike the Lombok beans in
 * this package, it does not implement Serializable.
 */
package com.belvivo.solnevex.bean;

public class SportHomeItem {

    /**
     * Primitive int, so an unset id reads as 0 rather than null, while the string park_id beside
     * it can be null.
     */
    private int resource_id;
    private String park_id;
    private String resource_name;
    private int type_id;
    private String type_name;
    private String address;
    /**
     * Longitude and latitude share one string; this class never splits or parses it.
     */
    private String long_lat;
    /**
     * Held as one string; no splitting into separate tags happens here.
     */
    private String service_tags;
    /**
     * Both prices are kept as strings, so comparing or summing them needs parsing first; this
     * class never converts them.
     */
    private String starting_price;
    private String market_price;
    /**
     * The is_ prefix on a boolean field gives the getter the doubled name isIs_official().
     */
    private boolean is_official;
    /**
     * item_quantity and quantity are separate ints with independent setters, and nothing here
     * keeps them in step.
     */
    private int item_quantity;
    private int quantity;
    private String resource_image;
    private String failure_reason;
    /**
     * status and rent_mode are raw ints with no constants or range checks here, and both default
     * to 0.
     */
    private int status;
    /**
     * Audit and modify times are plain strings rather than date types, so no format is enforced.
     */
    private String audit_time;
    private String modify_time;
    private int rent_mode;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLong_lat() {
        return long_lat;
    }

    public void setLong_lat(String long_lat) {
        this.long_lat = long_lat;
    }

    public String getService_tags() {
        return service_tags;
    }

    public void setService_tags(String service_tags) {
        this.service_tags = service_tags;
    }

    public String getStarting_price() {
        return starting_price;
    }

    public void setStarting_price(String starting_price) {
        this.starting_price = starting_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public boolean isIs_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    public int getItem_quantity() {
        return item_quantity;
    }

    public void setItem_quantity(int item_quantity) {
        this.item_quantity = item_quantity;
    }

    public String getResource_image() {
        return resource_image;
    }

    public void setResource_image(String resource_image) {
        this.resource_image = resource_image;
    }

    public String getFailure_reason() {
        return failure_reason;
    }

    public void setFailure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getRent_mode() {
        return rent_mode;
    }

    public void setRent_mode(int rent_mode) {
        this.rent_mode = rent_mode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
