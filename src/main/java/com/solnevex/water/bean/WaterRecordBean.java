/*
 * Serializable record of one order: ids, room and meter references, quantity, price and fee as
 * BigDecimal, int status and pay-type codes, and time strings, with a toString that prints every
 * field. The accessors only store and return values; no status code or amount is checked or
 * derived.
 */
package com.solnevex.water.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class WaterRecordBean implements Serializable {

    /**
     * These cancel_time accessors sit above the field declarations, which Java allows since member
     * order does not matter.
     */
    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    private int aorder_id;
    private String user_id;
    private String aorder_no;
    private int room_id;
    private String meter_id;
    /**
     * Quantity, price and total fee are stored separately; total_fee is not computed from
     * order_num and order_price here.
     */
    private BigDecimal order_num;
    private BigDecimal order_price;
    private BigDecimal total_fee;
    /**
     * Status and pay type are raw int codes; no meanings for them are defined in this class.
     */
    private int order_status;
    private int ammeter_status;
    /**
     * All times are kept as strings, with no parsing or format check.
     */
    private String create_time;
    private String cancel_time;
    private int pay_type;
    private String pay_time;
    private String ammeter_time;
    private String rooms_details_name;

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

    /**
     * String fields appear in single quotes except user_id, which is printed bare like the
     * numbers; a null field prints as null, e.g. WaterRecordBean{aorder_id=7, user_id=u1,
     * aorder_no='A1', ...}.
     */
    @Override
    public String toString() {
        return "WaterRecordBean{" +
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
