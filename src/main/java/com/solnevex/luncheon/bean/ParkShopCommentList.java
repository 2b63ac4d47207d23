/*
 * Holds one page of comments together with its paging numbers, storing each value exactly as set.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class ParkShopCommentList implements Serializable {

    /**
     * Nothing here derives one paging number from another: with Total 45 and PageSize 20,
     * PageCount stays whatever was set, 0 if never, rather than 3. Items is null until set.
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    private List<ParkShopCommentItem> Items;

    public void setItems(List<ParkShopCommentItem> Items) {
        this.Items = Items;
    }

    public List<ParkShopCommentItem> getItems() {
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
