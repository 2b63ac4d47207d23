/*
 * Holds one page of VisitorItem records plus paging figures, the same shape as the invite list but
 * typed to visitor records. Values pass straight through setters and getters with no checks, so an
 * unset count reads as 0 and an unset list reads as null.
 */
package com.solnevex.door.bean;

import java.io.Serializable;
import java.util.List;

public class VisitorList implements Serializable {
    private List<VisitorItem> Items;
    private int PageSize;// 每页条数
    private int CurrentPage;// 当前页码
    private int PageCount;
    private int Total;// 总条数

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getCurrentPage() {
        return this.CurrentPage;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageCount() {
        return this.PageCount;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getTotal() {
        return this.Total;
    }

    public List<VisitorItem> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<VisitorItem> items) {
        Items = items;
    }
}
