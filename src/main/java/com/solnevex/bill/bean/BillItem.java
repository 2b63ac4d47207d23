/*
 * Serializable bean for one monthly bill as a flat summary: identifiers, period, a total amount
 * and an integer status, with plain getters and setters and no nested item list.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;

/**
 * <p>描述：月账单item项</p>
 */

public class BillItem implements Serializable {
    private String bill_id;
    private String park_id;
    private String bill_period;
    /**
     * Named total_amount here, where BillDetail uses total_fee for its period total.
     */
    private double total_amount;
    /**
     * The meaning of each status code is not defined in this class.
     */
    private int status;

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

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
