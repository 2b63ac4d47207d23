/*
 * Carries one page of MyParkOrderItem records plus paging counters, stored and returned as given.
 * Items is null until setItems is called, the counters default to 0, and nothing here keeps Total,
 * PageCount or the list size consistent.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class MyParkOrderList implements Serializable{

    private List<MyParkOrderItem> Items;
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;

    public void setItems(List<MyParkOrderItem> Items) {
        this.Items = Items;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible here.
     */
    public List<MyParkOrderItem> getItems() {
        return Items;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getTotal() {
        return Total;
    }
}
