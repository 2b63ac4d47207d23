/*
 * Holds one page of hosting orders; getItems hands back the stored list itself, so a caller that
 * appends to it while paging changes this page's contents.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源托管订单列表的一页。
 * 服务端分页结果的一页：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class ListingHostingOrderList implements Serializable {

    private List<ListingHostingItem> Items;
    private int PageCount;

    public List<ListingHostingItem> getItems() {
        return Items;
    }

    public void setItems(List<ListingHostingItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
