/*
 * Serializable record of one room's electricity account: address, unit, meter position, readings,
 * this month's consumption and bills, totals and the read time. It holds state only, through
 * get/set pairs, so every check or calculation on these values happens in its callers. No
 * serialVersionUID is declared, so Java derives one from the class shape; adding or renaming
 * members changes it and breaks reading instances serialized with the older shape.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;

/**
 * 房屋信息
 */
public class ElectDetailBean implements Serializable {

    /**
     * Money and readings use BigDecimal for exact decimals; compare them with compareTo, since
     * equals also compares scale and new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
     * false.
     */
    private java.math.BigDecimal price;
    /**
     * Unlike the other fields, this one is public, so it can be read or written without the
     * accessors below.
     */
    public String rooms_details_name;
    private String home_address;
    /**
     * Text fields are stored exactly as received; this class neither trims nor validates them.
     */
    private String abeilv;
    private String ubeilv;
    private String unit_num;
    /**
     * Every object field starts as null and stays null unless set, so callers must check before
     * arithmetic or formatting.
     */
    private java.math.BigDecimal residual_electricity;
    private java.math.BigDecimal power_consumption_this_month;
    private java.math.BigDecimal electricity_bills_this_month;
    private String ammeter_position;
    private java.math.BigDecimal last_month_readings;
    private java.math.BigDecimal real_time_reading;
    private java.math.BigDecimal monthly_average_electricity_bill;
    private java.math.BigDecimal total_electricity;
    private java.math.BigDecimal total_power;
    /**
     * The read time is a plain string, so ordering it or doing date maths needs it parsed first.
     */
    private String read_time;

    /**
     * Getters hand out the stored reference, and sharing a BigDecimal is harmless because it is
     * immutable.
     */
    public java.math.BigDecimal getPrice() {
        return price;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    public String getHome_address() {
        return home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public String getAbeilv() {
        return abeilv;
    }

    public void setAbeilv(String abeilv) {
        this.abeilv = abeilv;
    }

    public String getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }

    public String getUbeilv() {
        return ubeilv;
    }

    public void setUbeilv(String ubeilv) {
        this.ubeilv = ubeilv;
    }

    public String getRooms_details_name() {
        return rooms_details_name;
    }

    public void setRooms_details_name(String rooms_details_name) {
        this.rooms_details_name = rooms_details_name;
    }

    public java.math.BigDecimal getResidual_electricity() {
        return residual_electricity;
    }

    public void setResidual_electricity(java.math.BigDecimal residual_electricity) {
        this.residual_electricity = residual_electricity;
    }

    public java.math.BigDecimal getPower_consumption_this_month() {
        return power_consumption_this_month;
    }

    public void setPower_consumption_this_month(java.math.BigDecimal power_consumption_this_month) {
        this.power_consumption_this_month = power_consumption_this_month;
    }

    public java.math.BigDecimal getElectricity_bills_this_month() {
        return electricity_bills_this_month;
    }

    public void setElectricity_bills_this_month(java.math.BigDecimal electricity_bills_this_month) {
        this.electricity_bills_this_month = electricity_bills_this_month;
    }

    public String getAmmeter_position() {
        return ammeter_position;
    }

    public void setAmmeter_position(String ammeter_position) {
        this.ammeter_position = ammeter_position;
    }

    public java.math.BigDecimal getLast_month_readings() {
        return last_month_readings;
    }

    public void setLast_month_readings(java.math.BigDecimal last_month_readings) {
        this.last_month_readings = last_month_readings;
    }

    public java.math.BigDecimal getReal_time_reading() {
        return real_time_reading;
    }

    public void setReal_time_reading(java.math.BigDecimal real_time_reading) {
        this.real_time_reading = real_time_reading;
    }

    public java.math.BigDecimal getMonthly_average_electricity_bill() {
        return monthly_average_electricity_bill;
    }

    public void setMonthly_average_electricity_bill(java.math.BigDecimal monthly_average_electricity_bill) {
        this.monthly_average_electricity_bill = monthly_average_electricity_bill;
    }

    public java.math.BigDecimal getTotal_power() {
        return total_power;
    }

    public void setTotal_power(java.math.BigDecimal total_power) {
        this.total_power = total_power;
    }

    public java.math.BigDecimal getTotal_electricity() {
        return total_electricity;
    }

    public void setTotal_electricity(java.math.BigDecimal total_electricity) {
        this.total_electricity = total_electricity;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }
}
