/*
 * Wraps one page of SellerCommentItem together with page size, current page, page count and total.
 * Each value is set independently with no cross-checking.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家   评论list
 */
public class SellerCommentList implements Serializable{

    /**
     * Nothing ties these counters together: no check confirms Items.size() ≤ PageSize or
     * CurrentPage ≤ PageCount.
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    /**
     * Items stays null until setItems is called, so an empty page can arrive either as null or as
     * an empty list.
     */
    private List<SellerCommentItem> Items;

    public void setItems(List<SellerCommentItem> Items) {
        this.Items = Items;
    }
    public List<SellerCommentItem> getItems() {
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
