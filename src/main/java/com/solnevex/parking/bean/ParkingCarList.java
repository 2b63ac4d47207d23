package com.solnevex.parking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业月卡列表的一页（/api/CarMonthcard/GetCompanyPageList）：Items 为本页数据，
 * PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class ParkingCarList implements Serializable {

    private List<ParkingCardRecord> Items;
    private int PageCount;

    public List<ParkingCardRecord> getItems() {
        return Items;
    }

    public void setItems(List<ParkingCardRecord> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
