/*
 * Same paging shape as the photo list: Items stays null and PageCount 0 until set, so an empty
 * response still needs a null check on Items.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家消息列表的一页：Items 为本页消息，PageCount 为总页数。
 */
public class SellerMsgItemList implements Serializable {
    private List<SellerMsgItem> Items;
    private int PageCount;

    public List<SellerMsgItem> getItems() {
        return Items;
    }

    public void setItems(List<SellerMsgItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
