/*
 * One page of usage records as deserialized: this page's records and the total page count.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车票使用记录列表的一页（/api/Trip/GetMyTripRecordPageList）：Items 为本页记录，PageCount 为总页数
 * （字段名同服务端 JSON 键）。
 */
public class MyUseRecordList implements Serializable {

    private List<MyUseRecord> Items;
    /**
     * An int, so it reads 0 until set, while Items stays null until set.
     */
    private int PageCount;

    public List<MyUseRecord> getItems() {
        return Items;
    }

    public void setItems(List<MyUseRecord> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
