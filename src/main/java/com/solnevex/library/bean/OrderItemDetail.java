/*
 * Describes one line of a shared-resource order with the price, dates and time slot all kept as
 * server strings; nothing is parsed here, so formatting and arithmetic happen wherever these are
 * read.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 共享资源订单的一条明细：项目名、单价、数量、使用起止日期与时段。
 */
public class OrderItemDetail implements Serializable {

    private String item_name;
    /**
     * Kept as text, so "12.50" stays exactly as sent; a total needs a conversion first, and
     * BigDecimal avoids the rounding a double brings.
     */
    private String price;
    /**
     * Primitive int, so a missing value reads as 0.
     */
    private int quantity;
    private String start_date;
    private String end_date;
    private String order_time;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }
}
