/*
 * Wraps a list of caller-chosen type T so it can be saved and read back as one object; Java
 * serialization succeeds only if the list and its elements are serializable too.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地保存的购物车：Items 为已选商品（SKUList）。
 */
public class LocationSKUList<T> implements Serializable {

    private List<T> Items;

    public List<T> getItems() {
        return Items;
    }

    public void setItems(List<T> Items) {
        this.Items = Items;
    }
}
