/*
 * Holds one page of MyServiceItem orders and the page figures that came with it.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 *  我的服务
 */
public class MyServiceList implements Serializable {
    /**
     * Null until setItems is called; to this class an empty list and a null list are distinct
     * states.
     */
    private List<MyServiceItem> Items;
    /**
     * PageSize, CurrentPage, PageCount and Total are stored independently with no cross-check.
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;

    public void setItems(List<MyServiceItem> Items) {
        this.Items = Items;
    }

    public List<MyServiceItem> getItems() {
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
