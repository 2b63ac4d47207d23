/*
 * Holds one page of route entries; Items stays null until set and getItems returns that same list,
 * so both null and an empty list can reach callers.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 线路众筹列表的一页。
 * 服务端分页结果的一页：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class MyTripWayList implements Serializable {

    private List<MyTripWay> Items;
    private int PageCount;

    public List<MyTripWay> getItems() {
        return Items;
    }

    public void setItems(List<MyTripWay> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
