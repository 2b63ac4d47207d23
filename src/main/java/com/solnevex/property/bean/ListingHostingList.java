/*
 * One page of listed properties plus the page count; before the setters are called, Items is null
 * and PageCount is 0, so a freshly created page has no list.
 */
package com.solnevex.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:挂牌房源分页
 */
public class ListingHostingList implements Serializable {
    private List<ListingHosting> Items;
    private int PageCount;

    public void setItems(List<ListingHosting> Items) {
        this.Items = Items;
    }

    public List<ListingHosting> getItems() {
        return Items;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageCount() {
        return PageCount;
    }
}
