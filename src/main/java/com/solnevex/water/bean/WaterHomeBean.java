/*
 * Serializable summary for the water home screen: overall amount, remaining and usage as
 * BigDecimal, a meter count, and a list of per-room WaterHomeItem entries.
 */
package com.solnevex.water.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WaterHomeBean implements Serializable {

    private BigDecimal total_amount;
    /**
     * Set independently of items, so it need not equal items.size().
     */
    private int total_meters;
    private BigDecimal total_remain;
    private BigDecimal total_usage;
    /**
     * Null until set; the setter keeps the given list itself rather than a copy.
     */
    private List<WaterHomeItem> items;

    public BigDecimal getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(BigDecimal total_amount) {
        this.total_amount = total_amount;
    }

    public int getTotal_meters() {
        return total_meters;
    }

    public void setTotal_meters(int total_meters) {
        this.total_meters = total_meters;
    }

    public BigDecimal getTotal_remain() {
        return total_remain;
    }

    public void setTotal_remain(BigDecimal total_remain) {
        this.total_remain = total_remain;
    }

    public BigDecimal getTotal_usage() {
        return total_usage;
    }

    public void setTotal_usage(BigDecimal total_usage) {
        this.total_usage = total_usage;
    }

    public List<WaterHomeItem> getItems() {
        return items;
    }

    public void setItems(List<WaterHomeItem> items) {
        this.items = items;
    }
}
