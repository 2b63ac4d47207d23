/*
 * Describes one special price (SKU) of a resource item: an int sku_price, an int sku_type and a
 * sku_value string. It is linked to its item, resource and park by item_id, resource_id and
 * park_id. ResourcesItem holds these in its special_price list. The accessors pass values through
 * unchanged.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

public class SpecialPrice implements Serializable {
    private int item_id;
    /**
     * This is an int, like ResourcesItem.standard_price and unlike the String prices on
     * ResourcesDetail and ShareResItem.
     */
    private int sku_price;
    private int sku_type;
    private int sku_id;
    private int resource_id;
    private String sku_value;
    private String park_id;

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getItem_id() {
        return item_id;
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

    public void setSku_type(int sku_type) {
        this.sku_type = sku_type;
    }

    public int getSku_type() {
        return sku_type;
    }

    public void setSku_value(String sku_value) {
        this.sku_value = sku_value;
    }

    public String getSku_value() {
        return sku_value;
    }

    public void setSku_price(int sku_price) {
        this.sku_price = sku_price;
    }

    public int getSku_price() {
        return sku_price;
    }
}
