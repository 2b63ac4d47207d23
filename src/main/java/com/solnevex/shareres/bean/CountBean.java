/*
 * Holds values as received, with no checks or arithmetic. amount stays a string, max and quantity
 * are 0 until set, and items is null if never set.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按天预约的计价结果（/api/SharedResources/GetItemTotalAmount）：总金额、每天的明细、
 * 可选的最大数量、当前数量和提示文字。
 */
public class CountBean implements Serializable {

    private String amount;
    private List<CountBeanItem> items;
    /**
     * Nothing here keeps quantity at or below max.
     */
    private int max;
    private int quantity;
    private String tips;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean.
     */
    public List<CountBeanItem> getItems() {
        return items;
    }

    public void setItems(List<CountBeanItem> items) {
        this.items = items;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
