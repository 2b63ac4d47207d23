/*
 * Nothing is validated or copied here. getItems hands back the stored list itself, which is null
 * until it is set, and PageCount stays 0 if never assigned.
 */
package com.solnevex.luncheon.bean;

import com.solnevex.library.bean.StoreGood;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品列表的一页（分类商品、按名称搜索的商品）。
 * 服务端分页结果的一页：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class GoodList implements Serializable {

    private List<StoreGood> Items;
    private int PageCount;

    public List<StoreGood> getItems() {
        return Items;
    }

    public void setItems(List<StoreGood> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
