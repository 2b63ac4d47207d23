/*
 * Pairs a list of SKUList entries with a long time value. Both are stored as given, the list by
 * reference, and time reads 0 until set.
 */
package com.solnevex.luncheon.bean;

import com.solnevex.library.bean.ceo.SKUList;

import java.io.Serializable;
import java.util.List;

public class LocSKUList implements Serializable {

    private List<SKUList> Items;

    private long time;


    public List<SKUList> getItems() {
        return Items;
    }

    public void setItems(List<SKUList> items) {
        Items = items;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
