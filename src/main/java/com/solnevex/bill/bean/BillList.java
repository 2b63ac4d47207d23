/*
 * Holds one page of bills: the page's BillItem list and the total page count. Items starts null
 * and PageCount 0 until they are set.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：账单分页（GetPaymentBills 返回的 data）</p>
 */
public class BillList implements Serializable {

    private List<BillItem> Items;
    private int PageCount;// 总页数

    public List<BillItem> getItems() {
        return Items;
    }

    public void setItems(List<BillItem> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
