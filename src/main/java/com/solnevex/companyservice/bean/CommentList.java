/*
 * Holds one page of CommentItem results plus the paging figures PageSize, CurrentPage, PageCount
 * and Total.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.List;

public class CommentList implements Serializable {
    /**
     * Null until setItems is called; for Java serialization the list instance stored here must
     * itself be serializable.
     */
    private List<CommentItem> Items;
    /**
     * The setters store these numbers as given; nothing keeps PageCount or Total consistent with
     * PageSize or the list size.
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;

    public void setItems(List<CommentItem> Items) {
        this.Items = Items;
    }

    public List<CommentItem> getItems() {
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
