/*
 * Holds one page of ArticleItem results together with the PageSize, CurrentPage, PageCount and
 * Total numbers. Every value is stored as given and nothing here derives one from another; for
 * example, Total 4 with PageSize 10 leaves PageCount at whatever was set, not 1. Items starts null
 * and getItems returns the stored list itself.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleList implements Serializable {

    /**
     * Items : [ArticleItem, ...]
     * PageSize : 10
     * CurrentPage : 1
     * PageCount : 0
     * Total : 4
     */

    private int PageSize;
    private int CurrentPage;
    private int PageCount;
    private int Total;
    private List<ArticleItem> Items;

    public void setItems(List<ArticleItem> Items) {
        this.Items = Items;
    }

    public List<ArticleItem> getItems() {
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
