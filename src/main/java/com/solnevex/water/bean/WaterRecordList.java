/*
 * Holds one page of water recharge orders together with the total number of pages, so a paging
 * list can tell whether more pages remain.
 */
package com.solnevex.water.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 水费充值记录分页：pms_ammeter_order_myorder_ToList 返回的一页订单和总页数
 */
public class WaterRecordList implements Serializable {
    /**
     * Null until set, so callers must expect a missing list.
     */
    private List<WaterRecordBean> Items;
    private int PageCount;

    public List<WaterRecordBean> getItems() {
        return Items;
    }

    public void setItems(List<WaterRecordBean> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
