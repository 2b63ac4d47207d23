/*
 * Holds one page of join applicants: the page's PersonnelMatters list and the total page count.
 * Items starts null and PageCount 0 until they are set.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页申请加入企业的人员（PersonnelMatters）。
 */
public class PersonnelList implements Serializable {

    /**
     * Items : [PersonnelMatters, ...]
     * PageCount : 0
     */

    private int PageCount;
    /**
     * Named Items, capitalized like the key in the comment above.
     */
    private List<PersonnelMatters> Items;

    public List<PersonnelMatters> getItems() {
        return Items;
    }

    public void setItems(List<PersonnelMatters> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
