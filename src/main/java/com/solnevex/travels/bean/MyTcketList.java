/*
 * One page of my-ticket results as deserialized: the tickets on this page and the total number of
 * pages.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车票列表的一页（/api/Trip/GetMyTripSaleOrderUsePageList）：Items 为本页车票，PageCount 为总页数
 * （字段名同服务端 JSON 键）。
 */
public class MyTcketList implements Serializable {

    private List<MyTicket> Items;
    /**
     * An int, so it reads 0 until set.
     */
    private int PageCount;

    public List<MyTicket> getItems() {
        return Items;
    }

    public void setItems(List<MyTicket> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
