/*
 * Holds one page of payment orders: the page's BillOrder list and the total page count. Items
 * starts null and PageCount 0 until something sets them.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：缴费订单分页（GetOrders 返回的 data）</p>
 */
public class BillOrderList implements Serializable {

    private List<BillOrder> Items;
    private int PageCount;// 总页数

    public List<BillOrder> getItems() {
        return Items;
    }

    public void setItems(List<BillOrder> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
