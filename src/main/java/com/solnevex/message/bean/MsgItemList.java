/*
 * Getters and setters pass values through unchanged. Items has no default, so it stays null until
 * set, and PageCount stays 0 until set.
 */
package com.solnevex.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表的一页：Items 为本页消息，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class MsgItemList implements Serializable {

    private List<MsgItem> Items;
    private int PageCount;

    public List<MsgItem> getItems() {
        return Items;
    }

    public void setItems(List<MsgItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
