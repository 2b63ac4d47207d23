/*
 * Serializable page of topic results: the TopicItem list plus page size, current page, page count
 * and total. Each has a plain getter and setter. The int fields stay 0 and Items stays null until
 * set.
 */
package com.solnevex.party.bean;

import java.io.Serializable;
import java.util.List;

public class TopicList implements Serializable {

    private List<TopicItem> Items;
    /**
     * 列表大小
     */
    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    /**
     * 完整列表大小
     */
    private int Total;

    /**
     * Stores the caller's list reference. getItems returns that same list, not a copy.
     */
    public void setItems(List<TopicItem> Items) {
        this.Items = Items;
    }
    public List<TopicItem> getItems() {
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
