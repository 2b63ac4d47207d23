/*
 * Serializable, hand-written bean for one billing period of a monthly bill, holding its
 * BillMonthDetail rows, a stored total, a check flag and a waiting message, with plain getters and
 * setters and no other logic.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：月账单月份明细</p>
 */
public class BillDetail implements Serializable {
    private String bill_id;
    /**
     * Held as a String here, while BillBeneficiaryDetail stores park_id as an int.
     */
    private String park_id;
    private String bill_period;
    /**
     * No code here sums items into this value; it changes only through setTotal_fee.
     */
    private double total_fee;
    private List<BillMonthDetail> items;
    /**
     * The accessors are isCheck and setCheck, so bean-style tools see a property named check
     * rather than isCheck.
     */
    private boolean isCheck;
    private String order_wating_msg;

    public String getOrder_wating_msg() {
        return order_wating_msg;
    }

    public void setOrder_wating_msg(String order_wating_msg) {
        this.order_wating_msg = order_wating_msg;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getBill_period() {
        return bill_period;
    }

    public void setBill_period(String bill_period) {
        this.bill_period = bill_period;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public List<BillMonthDetail> getItems() {
        return items;
    }

    public void setItems(List<BillMonthDetail> items) {
        this.items = items;
    }
}
