/*
 * Wraps one page of SellerCommentScore with page size, current page, page count and total. The
 * counters are independent setters with no consistency checks.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家  评论和评分list
 */
public class SellerCommentScoreList implements Serializable{

    /**
     * These counters are not derived from Items; for example, PageCount is not computed from Total
     * and PageSize here.
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    /**
     * Items remains null until setItems runs, so readers must handle both null and empty.
     */
    private List<SellerCommentScore> Items;

    public void setItems(List<SellerCommentScore> Items) {
        this.Items = Items;
    }
    public List<SellerCommentScore> getItems() {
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
