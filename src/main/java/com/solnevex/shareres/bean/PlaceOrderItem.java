/*
 * Plain holder for one order line. item_id and quantity are 0 until set, and the two times stay
 * null, with no format or order check between them.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

/**
 * 下单的一项：资源项 ID、数量和起止时间（ShareResDetailModel.createOrder 把每项转成字符串发出）。
 */
public class PlaceOrderItem implements Serializable {

    private int item_id;
    private int quantity;
    private String start_time;
    private String end_time;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Values are stored unchanged, so a quantity of 0 or below passes through as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
