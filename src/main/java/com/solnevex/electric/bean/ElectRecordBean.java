/*
 * Holds one record's data as a serializable bean: plain fields with matching getters and setters,
 * amounts kept as BigDecimal, every time kept as an unparsed String, and a nested list of
 * OrderDetailsList entries that share most of the same field names. Nothing is computed or checked
 * here. Each setter stores its argument as given and each getter returns it unchanged, so any link
 * between order_num, order_price and total_fee is kept only by whoever fills the bean. toString
 * prints the scalar fields.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @desc 充电实体类型
 */
public class ElectRecordBean implements Serializable {
    /**
     * Primitive int fields such as this one read 0 until set, so an unset id, status or type
     * cannot be told apart from a real 0. The String, BigDecimal and List fields read null
     * instead.
     */
    private int aorder_id;
    private String user_id;
    private String aorder_no;
    private int room_id;
    private String meter_id;
    /**
     * The three amounts are BigDecimal, so arithmetic on them is exact in decimal, but callers
     * need a null check before using them. OrderDetailsList holds the same amounts as double.
     */
    private BigDecimal order_num;
    private BigDecimal order_price;
    private BigDecimal total_fee;
    private int order_status;
    private int ammeter_status;
    private String create_time;
    private String cancel_time;
    private int pay_type;
    private String pay_time;
    private String ammeter_time;
    private String rooms_details_name;
    /**
     * ui_type and customer_name are public, so callers can write them directly without going
     * through the setters. Both are left out of toString.
     */
    public int ui_type;
    public String customer_name;
    /**
     * Nested entries, null until set and not included in toString.
     */
    private List<OrderDetailsList> order_details_list;

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's contents.
     */
    public List<OrderDetailsList> getOrder_details_list() {
        return order_details_list;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setOrder_details_list(List<OrderDetailsList> order_details_list) {
        this.order_details_list = order_details_list;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }


    public int getAorder_id() {
        return aorder_id;
    }

    public void setAorder_id(int aorder_id) {
        this.aorder_id = aorder_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAorder_no() {
        return aorder_no;
    }

    public void setAorder_no(String aorder_no) {
        this.aorder_no = aorder_no;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getMeter_id() {
        return meter_id;
    }

    public void setMeter_id(String meter_id) {
        this.meter_id = meter_id;
    }

    public BigDecimal getOrder_num() {
        return order_num;
    }

    public void setOrder_num(BigDecimal order_num) {
        this.order_num = order_num;
    }

    public BigDecimal getOrder_price() {
        return order_price;
    }

    public void setOrder_price(BigDecimal order_price) {
        this.order_price = order_price;
    }

    public BigDecimal getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(BigDecimal total_fee) {
        this.total_fee = total_fee;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getAmmeter_status() {
        return ammeter_status;
    }

    public void setAmmeter_status(int ammeter_status) {
        this.ammeter_status = ammeter_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getAmmeter_time() {
        return ammeter_time;
    }

    public void setAmmeter_time(String ammeter_time) {
        this.ammeter_time = ammeter_time;
    }

    public String getRooms_details_name() {
        return rooms_details_name;
    }

    public void setRooms_details_name(String rooms_details_name) {
        this.rooms_details_name = rooms_details_name;
    }

    @Override
    public String toString() {
        // Builds a one-line text of the scalar fields. Most String fields are wrapped in single
        // quotes, so a null one prints as 'null' while user_id prints bare. BigDecimal amounts
        // print through their own toString, so a value of 12.50 keeps its trailing zero.
        return "ElecRecordBean{" +
                "aorder_id=" + aorder_id +
                ", user_id=" + user_id +
                ", aorder_no='" + aorder_no + '\'' +
                ", room_id=" + room_id +
                ", meter_id='" + meter_id + '\'' +
                ", order_num=" + order_num +
                ", order_price=" + order_price +
                ", total_fee=" + total_fee +
                ", order_status=" + order_status +
                ", ammeter_status=" + ammeter_status +
                ", create_time='" + create_time + '\'' +
                ", cancel_time='" + cancel_time + '\'' +
                ", pay_type=" + pay_type +
                ", pay_time='" + pay_time + '\'' +
                ", ammeter_time='" + ammeter_time + '\'' +
                ", rooms_details_name='" + rooms_details_name + '\'' +
                '}';
    }

}
