/*
 * Carries one configuration row for a park: its id, a month-card price, a company price,
 * month-card set, consume-month and quantity figures, and create and update times with a remark.
 * The hand-written accessors store and return values unchanged, so any checks on these values
 * happen in their callers.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

/**
 * 停车场配置表
 */
public class ReliefType implements Serializable {
    /**
     * Times are kept as plain strings, so no date format is checked or parsed here, and null means
     * never set.
     */
    private String create_time;
    private String park_id;//停车场id
    /**
     * Both prices are primitive doubles and read 0.0 when never set, unlike the nullable
     * BigDecimal amounts in ReliefTop.
     */
    private double monthcard_price;
    private double car_company_price;
    private String update_time;
    private String update_remark;//修改备注
    /**
     * These int fields read 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int monthcard_set_id;
    private int consume_month;
    private int quantity;

    /**
     * Accessor names keep the underscores, so bean tools see properties such as monthcard_set_id
     * rather than camelCase names.
     */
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

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public double getMonthcard_price() {
        return monthcard_price;
    }

    public void setMonthcard_price(double monthcard_price) {
        this.monthcard_price = monthcard_price;
    }

    public double getCar_company_price() {
        return car_company_price;
    }

    public void setCar_company_price(double car_company_price) {
        this.car_company_price = car_company_price;
    }
}
