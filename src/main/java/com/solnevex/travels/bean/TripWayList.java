/*
 * One page of trip line results as deserialized: this page's lines and the total page count.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行程线路列表的一页：Items 为本页线路，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class TripWayList implements Serializable {

    private List<TripWayItem> Items;
    /**
     * An int, so it reads 0 until set.
     */
    private int PageCount;

    public List<TripWayItem> getItems() {
        return Items;
    }

    public void setItems(List<TripWayItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
