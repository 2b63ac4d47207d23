/*
 * Serializable holder of usage history: term and total usage as floats, a list of Item key-value
 * pairs and a peak kept as a string.
 */
package com.solnevex.water.bean;

import java.io.Serializable;
import java.util.List;

public class WaterHisBean implements Serializable{
    private float term_usage;

    /**
     * Null until set; setItems stores the given list itself, so later changes to that list show
     * through here.
     */
    private List<Item> items;
    private float total_usage;
    private String peak;

    public float getTerm_usage() {
        return term_usage;
    }

    public void setTerm_usage(float term_usage) {
        this.term_usage = term_usage;
    }




    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
    public float getTotal_usage() {
        return total_usage;
    }

    public void setTotal_usage(float total_usage) {
        this.total_usage = total_usage;
    }

    public String getPeak() {
        return peak;
    }

    public void setPeak(String peak) {
        this.peak = peak;
    }
}
