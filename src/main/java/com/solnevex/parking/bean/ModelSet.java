/*
 * Serializable description of a month-card package: its id, image, quantity, duration in months,
 * create and update times, update remark, park id and price. Each field is private and has a
 * matching getter and setter. None of them checks its input, so zero and null values read back
 * unchanged.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

/**
 * 描述：月卡套餐信息
 */

public class ModelSet implements Serializable {

    /**
     * 月卡套餐id
     */
    private int monthcard_set_id;

    /**
     * Image reference for the package, kept as a String; it is null until setMonthcard_img is
     * called.
     */
    private String monthcard_img;

    /**
     * 套餐数量
     */
    private int quantity;

    /**
     * 套餐时长
     */
    private int consume_month;

    /**
     * 创建时间
     */
    private String create_time;

    /**
     * 更新时间
     */
    private String update_time;

    /**
     * 更新备注
     */
    private String update_remark;

    /**
     * 停车场id
     */
    private String park_id;
    /**
     * 月卡价格
     */
    private double monthcard_price;

    public String getMonthcard_img() {
        return monthcard_img;
    }

    public void setMonthcard_img(String monthcard_img) {
        this.monthcard_img = monthcard_img;
    }

    public int getMonthcard_set_id() {
        return monthcard_set_id;
    }

    public void setMonthcard_set_id(int monthcard_set_id) {
        this.monthcard_set_id = monthcard_set_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Package length in months as an int; it reads as 0 when never set.
     */
    public int getConsume_month() {
        return consume_month;
    }

    public void setConsume_month(int consume_month) {
        this.consume_month = consume_month;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_remark() {
        return update_remark;
    }

    public void setUpdate_remark(String update_remark) {
        this.update_remark = update_remark;
    }

    /**
     * park_id is a String, while the package id and the counts in this class are ints.
     */
    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    /**
     * Price is a double, so a decimal price such as 0.1 is held as the nearest binary value rather
     * than exactly.
     */
    public double getMonthcard_price() {
        return monthcard_price;
    }

    public void setMonthcard_price(double monthcard_price) {
        this.monthcard_price = monthcard_price;
    }
}
