/*
 * Holds one page of a paged result: paging counters plus the list of items on that page. Each
 * value is set independently, and PageCount is not derived from Total and PageSize here, so
 * callers must keep them consistent.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceSupportDetailList implements Serializable {
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    /**
     * Null until setItems is called; the setter stores the caller's list reference without copying
     * it.
     */
    private List<ServiceSupportDetailItem> Items;

    public void setItems(List<ServiceSupportDetailItem> Items) {
        this.Items = Items;
    }

    public List<ServiceSupportDetailItem> getItems() {
        return this.Items;
    }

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

}
