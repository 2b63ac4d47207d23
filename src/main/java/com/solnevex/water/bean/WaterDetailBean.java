/*
 * Serializable holder for one meter's details: a string address and type plus usage, amount,
 * reading, price and remaining figures, each kept as a BigDecimal so decimal values stay exact,
 * unlike float. It only stores what its setters are given; no field is derived from another, so
 * current_month_usage, for example, is not computed from actual_value and last_month_value here.
 */
package com.solnevex.water.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class WaterDetailBean implements Serializable{

    /**
     * Every BigDecimal field is null until its setter runs, so callers doing arithmetic or
     * formatting must handle null.
     */
    private BigDecimal current_month_usage;
    private BigDecimal current_month_amount;
    /**
     * Plain string; nothing here checks or parses it.
     */
    private String meter_address;
    private BigDecimal last_month_value;
    private BigDecimal actual_value;
    private BigDecimal amount_avg;
    /**
     * Totals sit beside the current-month figures but are set independently; this class does not
     * keep them consistent.
     */
    private BigDecimal total_usage;
    private BigDecimal total_amount;
    private String meter_type;
    /**
     * Stored as given; no amount here is recalculated from it.
     */
    private BigDecimal meter_price;
    private BigDecimal total_remain;

    public BigDecimal getCurrent_month_usage() {
        return current_month_usage;
    }

    public void setCurrent_month_usage(BigDecimal current_month_usage) {
        this.current_month_usage = current_month_usage;
    }

    public BigDecimal getCurrent_month_amount() {
        return current_month_amount;
    }

    public void setCurrent_month_amount(BigDecimal current_month_amount) {
        this.current_month_amount = current_month_amount;
    }

    public String getMeter_address() {
        return meter_address;
    }

    public void setMeter_address(String meter_address) {
        this.meter_address = meter_address;
    }

    public BigDecimal getLast_month_value() {
        return last_month_value;
    }

    public void setLast_month_value(BigDecimal last_month_value) {
        this.last_month_value = last_month_value;
    }

    public BigDecimal getActual_value() {
        return actual_value;
    }

    public void setActual_value(BigDecimal actual_value) {
        this.actual_value = actual_value;
    }

    public BigDecimal getAmount_avg() {
        return amount_avg;
    }

    public void setAmount_avg(BigDecimal amount_avg) {
        this.amount_avg = amount_avg;
    }

    public BigDecimal getTotal_usage() {
        return total_usage;
    }

    public void setTotal_usage(BigDecimal total_usage) {
        this.total_usage = total_usage;
    }

    public BigDecimal getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(BigDecimal total_amount) {
        this.total_amount = total_amount;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public BigDecimal getMeter_price() {
        return meter_price;
    }

    public void setMeter_price(BigDecimal meter_price) {
        this.meter_price = meter_price;
    }

    public BigDecimal getTotal_remain() {
        return total_remain;
    }

    public void setTotal_remain(BigDecimal total_remain) {
        this.total_remain = total_remain;
    }
}
