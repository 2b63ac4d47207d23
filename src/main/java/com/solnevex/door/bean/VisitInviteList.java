/*
 * Holds one page of VisitInvite results with its paging figures: page size, current page number,
 * page count and total. Each value goes in and out through a plain setter and getter, and nothing
 * here computes or checks one field against another.
 */
package com.solnevex.door.bean;

import java.io.Serializable;
import java.util.List;

public class VisitInviteList implements Serializable {
    private List<VisitInvite> Items;
    private int  PageSize;
    private int  CurrentPage;
    private int  PageCount;
    private int Total;

    public void setItems(List<VisitInvite> Items) {
        this.Items = Items;
    }
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * object.
     */
    public List<VisitInvite> getItems() {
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
