/*
 * Holds one page of searched users: the page's Staff list and the total page count. Items starts
 * null and PageCount 0 until they are set.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页查到的用户（Staff）。
 */
public class StaffList implements Serializable {

    /**
     * Items : [Staff, ...]
     * PageCount : 0
     */

    private int PageCount;
    private List<Staff> Items;

    public List<Staff> getItems() {
        return Items;
    }

    public void setItems(List<Staff> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
