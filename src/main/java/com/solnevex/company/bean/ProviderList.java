/*
 * Holds one page of service providers: the page's ServiceProvider list and the total page count.
 * Items starts null and PageCount 0 until they are set.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页服务商（ServiceProvider）。
 */
public class ProviderList implements Serializable {

    /**
     * Items : [ServiceProvider, ...]
     * PageCount : 0
     */

    private int PageCount;
    /**
     * Named Items, capitalized like the key above.
     */
    private List<ServiceProvider> Items;

    public List<ServiceProvider> getItems() {
        return Items;
    }

    public void setItems(List<ServiceProvider> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
