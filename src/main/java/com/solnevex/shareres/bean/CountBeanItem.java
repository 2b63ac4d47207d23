/*
 * Plain holder for one priced entry; price is kept as a string, and quantity is 0 until set.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

/**
 * 计价明细的一天：日期、单价和数量（ShowDetailFragment 显示为 "数量 x ¥单价"）。
 */
public class CountBeanItem implements Serializable {

    private String date;
    private String price;
    private int quantity;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returned as stored; any number formatting is left to the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
