/*
 * Holds one entry of the list carried by ElectRecordBean as a serializable bean with the same kind
 * of plain fields and accessors. It adds a received amount and an arrive status and arrive time
 * that the parent lacks. Amounts are double rather than BigDecimal, and the class has no toString,
 * so printing it falls back to Object's class-name-and-hash form. Setters store values unchanged
 * and nothing is validated.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;

/**
 * @desc 充电的子单
 */
public class OrderDetailsList implements Serializable {
    private int aorder_id;
    private String user_id;
    private String aorder_no;
    private int room_id;
    private String meter_id;
    /**
     * Amounts here are binary double, so a value like 0.1 is not held exactly. Moving one into a
     * BigDecimal with BigDecimal.valueOf(0.1) gives 0.1, while new BigDecimal(0.1) gives
     * 0.1000000000000000055511151231257827... and would differ from the parent's amounts.
     */
    private double order_num;
    private double order_price;
    private double total_fee;
    /**
     * Unset doubles read 0.0, so a received amount that was never filled in looks the same as a
     * real amount of zero.
     */
    private double received_total_fee;
    private int order_status;
    private int ammeter_status;
    private String create_time;
    private String cancel_time;
    private int pay_type;
    private String pay_time;
    private String ammeter_time;
    /**
     * Like the other int status and type fields, this reads 0 until set. Its time is a separate
     * String that stays null until set, and this class does not keep the two in step.
     */
    private int ammeter_arrive_status;
    private String ammeter_arrive_time;


    /**
     * Same name and String type as the field in ElectRecordBean, so the value can pass between the
     * two beans without conversion.
     */
    private String rooms_details_name;

    public String getRooms_details_name() {
        return rooms_details_name;
    }

    public void setRooms_details_name(String rooms_details_name) {
        this.rooms_details_name = rooms_details_name;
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

    public double getOrder_num() {
        return order_num;
    }

    public void setOrder_num(double order_num) {
        this.order_num = order_num;
    }

    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public double getReceived_total_fee() {
        return received_total_fee;
    }

    public void setReceived_total_fee(double received_total_fee) {
        this.received_total_fee = received_total_fee;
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

    public int getAmmeter_arrive_status() {
        return ammeter_arrive_status;
    }

    public void setAmmeter_arrive_status(int ammeter_arrive_status) {
        this.ammeter_arrive_status = ammeter_arrive_status;
    }

    public String getAmmeter_arrive_time() {
        return ammeter_arrive_time;
    }

    public void setAmmeter_arrive_time(String ammeter_arrive_time) {
        this.ammeter_arrive_time = ammeter_arrive_time;
    }
}
