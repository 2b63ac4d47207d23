/*
 * One page of results: Items is null if never set, and PageCount is 0 until set.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 共享资源列表的一页（/api/SharedResources/GetResources）：Items 为本页资源，PageCount 为总页数
 * （字段名同服务端 JSON 键）。
 */
public class ShareResList implements Serializable {

    private List<ShareResItem> Items;
    private int PageCount;

    public List<ShareResItem> getItems() {
        return Items;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setItems(List<ShareResItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
