/*
 * Holds one page of electricity recharge orders. Items stays null until it is set, and PageCount
 * defaults to 0.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电费充值记录分页：pms_ammeter_order_myorder_ToList 返回的一页订单和总页数
 */
public class ElectRecordList implements Serializable {
    private List<ElectRecordBean> Items;
    private int PageCount;

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<ElectRecordBean> getItems() {
        return Items;
    }

    public void setItems(List<ElectRecordBean> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
