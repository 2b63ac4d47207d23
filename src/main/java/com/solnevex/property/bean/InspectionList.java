/*
 * One page of inspection results plus the page count; Items stays null and PageCount stays 0 until
 * the setters run.
 */
package com.solnevex.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:巡检记录分页
 */
public class InspectionList implements Serializable {
    private List<Inspection> Items;
    private int PageCount;

    public void setItems(List<Inspection> Items) {
        this.Items = Items;
    }

    public List<Inspection> getItems() {
        return Items;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageCount() {
        return PageCount;
    }
}
