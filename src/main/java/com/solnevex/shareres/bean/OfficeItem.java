/*
 * Serializable record for an item with identifiers, a name, a time scale, a standard price, a
 * quantity, a special price and a list of OfficePrice entries, exposed through plain getters and
 * setters and rendered as text by toString.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

public class OfficeItem implements Serializable {
    private int item_id;
    private int resource_id;
    private String park_id;
    private String item_name;
    private int time_scale;
    /**
     * The standard price is a double while special_price is kept as a String, so comparing the two
     * needs parsing first.
     */
    private double standard_price;
    private int quantity;
    private String special_price;

    /**
     * There is no initializer, so prices stays null until setPrices is called, and toString then
     * prints prices=null.
     */
    private List<OfficePrice> prices;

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

    public void setStandard_price(double standard_price) {
        this.standard_price = standard_price;
    }

    public double getStandard_price() {
        return standard_price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    public String getSpecial_price() {
        return special_price;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPrices.
     */
    public void setPrices(List<OfficePrice> prices) {
        this.prices = prices;
    }

    public List<OfficePrice> getPrices() {
        return prices;
    }

    @Override
    public String toString() {
        // Only item_name and special_price are wrapped in single quotes; park_id, though a String,
        // is printed bare, and the prices list is rendered through each OfficePrice's own
        // toString.
        return "OfficeItem{" +
                "item_id=" + item_id +
                ", resource_id=" + resource_id +
                ", park_id=" + park_id +
                ", item_name='" + item_name + '\'' +
                ", time_scale=" + time_scale +
                ", standard_price=" + standard_price +
                ", quantity=" + quantity +
                ", special_price='" + special_price + '\'' +
                ", prices=" + prices +
                '}';
    }
}
