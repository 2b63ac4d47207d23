/*
 * Holds one page of MyPurchaseItem orders together with PageSize, CurrentPage, PageCount and
 * Total.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.List;

public class MyPurchaseList implements Serializable {
    /**
     * Stays null until setItems runs; when the object is serialized, both the list instance and
     * its items must be serializable.
     */
    private List<MyPurchaseItem> Items;
    /**
     * These paging numbers are stored as given; the class never derives one from another or checks
     * them against the list.
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;

    public void setItems(List<MyPurchaseItem> Items) {
        this.Items = Items;
    }

    public List<MyPurchaseItem> getItems() {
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
