/*
 * Holds one page of comments as a plain data holder: the capitalized fields are filled from the
 * server reply and read back through the getters, with no checks or derived values.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表的一页。
 * 服务端分页结果的一页：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 * Total 为评论总条数。
 */
public class CommentList implements Serializable {

    private List<Comment> Items;
    private int PageCount;
    /**
     * Counts comments across all pages, so it can be larger than the size of Items; as an int it
     * reads 0 when the reply omits it.
     */
    private int Total;

    public List<Comment> getItems() {
        return Items;
    }

    public void setItems(List<Comment> Items) {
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
