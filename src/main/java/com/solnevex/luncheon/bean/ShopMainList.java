/*
 * Nothing is validated or copied. getItems returns the stored list itself, which is null until
 * setItems or deserialization sets it, and PageCount defaults to 0.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 园区店铺列表的一页。
 * 服务端分页结果的一页：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class ShopMainList implements Serializable {

    private List<ShopMainItem> Items;
    private int PageCount;

    public List<ShopMainItem> getItems() {
        return Items;
    }

    public void setItems(List<ShopMainItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
