/*
 * Holds one page of activity reviews with plain accessors; Items starts null until set, so callers
 * check it before iterating.
 */
package com.solnevex.action.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:活动回顾列表的一页，Items 为本页数据，PageCount 为总页数(字段名同服务端 JSON 键)
 */
public class ActionReviewList implements Serializable {

    private List<ActionReview> Items;
    /**
     * Total number of pages, not items; reads 0 until set.
     */
    private int PageCount;

    public List<ActionReview> getItems() {
        return Items;
    }

    public void setItems(List<ActionReview> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
