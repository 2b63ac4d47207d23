/*
 * Serializable page of PropertyRecordItem results with paging counters; setters store values as
 * given, so nothing keeps PageCount, Total, PageSize and the item count consistent with each
 * other.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物业-记录
 */

public class PropertyRecordList implements Serializable {

    /**
     * The item list is stored and returned by reference, not copied, and is null until set.
     */
    private List<PropertyRecordItem> Items;
    public void setItems(List<PropertyRecordItem> Items) {
        this.Items = Items;
    }
    public List<PropertyRecordItem> getItems() {
        return Items;
    }

    private int PageSize;
    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
    public int getPageSize() {
        return PageSize;
    }

    private int CurrentPage;
    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }
    public int getCurrentPage() {
        return CurrentPage;
    }

    private int PageCount;
    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
    public int getPageCount() {
        return PageCount;
    }

    /**
     * Total is an int that reads 0 until set, the same as for an empty result.
     */
    private int Total;
    public void setTotal(int Total) {
        this.Total = Total;
    }
    public int getTotal() {
        return Total;
    }

}
