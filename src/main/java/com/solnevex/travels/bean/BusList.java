/*
 * One page of bus results as deserialized, with this page's items and the total page count.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班车列表的一页：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class BusList implements Serializable {

    private List<BusBean> Items;
    /**
     * An int, so it reads 0 until set.
     */
    private int PageCount;

    public List<BusBean> getItems() {
        return Items;
    }

    public void setItems(List<BusBean> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
