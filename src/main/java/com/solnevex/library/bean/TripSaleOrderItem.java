/*
 * Holds one sale order record: int and string ids, two double values, several counts, status and
 * payment codes, time strings, a delete status and a ui_type value. Every setter stores its
 * argument unchanged with no range or cross-field check, and toString renders most fields.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM computes the stream id from the class's
 * structure; changing fields or methods breaks reading of instances serialized earlier.
 */
public class TripSaleOrderItem implements Serializable {

    public void setSale_order_id(int sale_order_id) {
        this.sale_order_id = sale_order_id;
    }

    public int getSale_order_id() {
        return sale_order_id;
    }

    private int sale_order_id;
    private String sale_order_str;
    /**
     * amount and way_price are doubles, so binary floating point applies: 0.1 + 0.2 sums to
     * 0.30000000000000004, and toString prints 100.0 rather than 100.
     */
    private double amount;
    /**
     * The three way_*_num counts are set independently; no method here computes one from the
     * others.
     */
    private int way_price_num;
    private double way_price;
    private int way_use_num;
    private int way_surplus_num;
    private int way_id;
    /**
     * user_id and park_id are Strings, yet toString prints them without quotes, unlike the other
     * string fields.
     */
    private String user_id;
    private String create_time;
    private int sale_order_status;
    private String pay_order;
    private int pay_way;
    private String updatestatus_time;
    private String park_id;
    private String way_name;

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    /**
     * int fields such as delete_status and sale_order_status read 0 until set, so a fresh object
     * cannot be told apart from one explicitly set to 0.
     */
    private int delete_status;

    public String getWay_name() {
        return way_name;
    }

    public void setWay_name(String way_name) {
        this.way_name = way_name;
    }
    public void setSale_order_str(String sale_order_str) {
        this.sale_order_str = sale_order_str;
    }

    public String getSale_order_str() {
        return sale_order_str;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setWay_price_num(int way_price_num) {
        this.way_price_num = way_price_num;
    }

    public int getWay_price_num() {
        return way_price_num;
    }

    public void setWay_price(double way_price) {
        this.way_price = way_price;
    }

    public double getWay_price() {
        return way_price;
    }

    public void setWay_use_num(int way_use_num) {
        this.way_use_num = way_use_num;
    }

    public int getWay_use_num() {
        return way_use_num;
    }

    public void setWay_surplus_num(int way_surplus_num) {
        this.way_surplus_num = way_surplus_num;
    }

    public int getWay_surplus_num() {
        return way_surplus_num;
    }

    public void setWay_id(int way_id) {
        this.way_id = way_id;
    }

    public int getWay_id() {
        return way_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setSale_order_status(int sale_order_status) {
        this.sale_order_status = sale_order_status;
    }

    public int getSale_order_status() {
        return sale_order_status;
    }

    public void setPay_order(String pay_order) {
        this.pay_order = pay_order;
    }

    public String getPay_order() {
        return pay_order;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setUpdatestatus_time(String updatestatus_time) {
        this.updatestatus_time = updatestatus_time;
    }

    public String getUpdatestatus_time() {
        return updatestatus_time;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    /**
     * Public as well as having a getter and setter, so code can write it directly, bypassing
     * setUi_type; toString leaves it out.
     */
    public int ui_type;

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    @Override
    public String toString() {
        // Prints way_name right after amount, not in declaration order; unset Strings print as
        // null. Example: a fresh instance starts TripSaleOrderItem{sale_order_id=0,
        // sale_order_str='null', amount=0.0, way_name='null'.
        return "TripSaleOrderItem{" +
                "sale_order_id=" + sale_order_id +
                ", sale_order_str='" + sale_order_str + '\'' +
                ", amount=" + amount +
                ", way_name='" + way_name + '\'' +
                ", way_price_num=" + way_price_num +
                ", way_price=" + way_price +
                ", way_use_num=" + way_use_num +
                ", way_surplus_num=" + way_surplus_num +
                ", way_id=" + way_id +
                ", user_id=" + user_id +
                ", create_time='" + create_time + '\'' +
                ", sale_order_status=" + sale_order_status +
                ", pay_order='" + pay_order + '\'' +
                ", pay_way=" + pay_way +
                ", updatestatus_time='" + updatestatus_time + '\'' +
                ", park_id=" + park_id +
                ", delete_status=" + delete_status +
                '}';
    }
}
