/*
 * Describes one bookable item of a resource, with a quantity, an int time scale and an int
 * standard price, plus its own list of SpecialPrice entries. ResourcesDetail holds these in
 * resource_items. Values pass through the accessors unchecked, so unset ints read as 0 and unset
 * Strings and lists as null.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

public class ResourcesItem implements Serializable {
    private int quantity;
    private String item_name;
    private int item_id;
    private int time_scale;
    private int resource_id;
    private int standard_price;
    private String park_id;
    /**
     * The accessors are named setSpecialPrice and getSpecialPrice, so tools that map by bean
     * property see the name specialPrice, while tools that map by field see special_price. The
     * list reference itself is stored and returned as is.
     */
    private List<SpecialPrice> special_price;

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

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setTime_scale(int time_scale) {
        this.time_scale = time_scale;
    }

    public int getTime_scale() {
        return time_scale;
    }

    public void setStandard_price(int standard_price) {
        this.standard_price = standard_price;
    }

    public int getStandard_price() {
        return standard_price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setSpecialPrice(List<SpecialPrice> list) {
        this.special_price = list;
    }

    public List<SpecialPrice> getSpecialPrice() {
        return special_price;
    }

}
