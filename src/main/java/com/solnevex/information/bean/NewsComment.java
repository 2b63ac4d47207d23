/*
 * One page of comments: Items holds only this page's entries, while PageCount and Total count
 * across all pages, so Total can exceed the size of Items.
 */
package com.solnevex.information.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：资讯评论分页（GetCommentPageList 返回的 data）</p>
 */
public class NewsComment implements Serializable {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<NewsCommentItem> Items;
    private int PageCount;// 总页数
    private int Total;// 评论总条数

    public List<NewsCommentItem> getItems() {
        return Items;
    }

    public void setItems(List<NewsCommentItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
