/*
 * Wraps one page of SellerCEOMyOrderItem rows with paging counters, stored and returned unchanged.
 * Unlike MyParkOrderList, it does not implement Serializable, so writing it through
 * ObjectOutputStream throws NotSerializableException.
 */
package com.solnevex.seller.bean;

import java.util.List;

public class SellerCEOMyOrderList {

    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    /**
     * Null until setItems is called. getItems returns this same list, and Total or PageCount are
     * not checked against its size.
     */
    private List<SellerCEOMyOrderItem> Items;

    public void setItems(List<SellerCEOMyOrderItem> Items) {
        this.Items = Items;
    }

    public List<SellerCEOMyOrderItem> getItems() {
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
