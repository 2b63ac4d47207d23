/*
 * Holds one supplier's order and review statistics, keyed by an int supplier ID and a String
 * company ID, through setters and getters that store and return each value unchanged. Counts are
 * ints, and the order amount and comment rates are doubles. Nothing here derives one figure from
 * another. It implements Serializable, so a filled instance can be passed through Java
 * serialization.
 */
package com.solnevex.seller.bean.admin;

import java.io.Serializable;

public class SupplierStatData implements Serializable {

    private int supplier_id;
    private String company_id;
    private int order_sum_count;
    /**
     * The unfinished and finished counts are stored separately and are not checked against
     * order_sum_count, so values of 7 and 3 can sit beside a total of 12.
     */
    private int order_not_finish_count;
    private int order_finish_count;
    private int order_accept_count;
    private int order_waiting_accept_count;
    private double order_sum_amount;
    private int customer_count;
    /**
     * Both rates are bare doubles with no range or scale enforced, and comment_5_rate is stored
     * independently of comment_rate.
     */
    private double comment_rate;
    private double comment_5_rate;

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setOrder_sum_count(int order_sum_count) {
        this.order_sum_count = order_sum_count;
    }

    public int getOrder_sum_count() {
        return order_sum_count;
    }

    public void setOrder_not_finish_count(int order_not_finish_count) {
        this.order_not_finish_count = order_not_finish_count;
    }

    public int getOrder_not_finish_count() {
        return order_not_finish_count;
    }

    public void setOrder_finish_count(int order_finish_count) {
        this.order_finish_count = order_finish_count;
    }

    public int getOrder_finish_count() {
        return order_finish_count;
    }

    public void setOrder_accept_count(int order_accept_count) {
        this.order_accept_count = order_accept_count;
    }

    public int getOrder_accept_count() {
        return order_accept_count;
    }

    public void setOrder_waiting_accept_count(int order_waiting_accept_count) {
        this.order_waiting_accept_count = order_waiting_accept_count;
    }

    public int getOrder_waiting_accept_count() {
        return order_waiting_accept_count;
    }

    public void setOrder_sum_amount(double order_sum_amount) {
        this.order_sum_amount = order_sum_amount;
    }

    public double getOrder_sum_amount() {
        return order_sum_amount;
    }

    public void setCustomer_count(int customer_count) {
        this.customer_count = customer_count;
    }

    public int getCustomer_count() {
        return customer_count;
    }

    public void setComment_rate(double comment_rate) {
        this.comment_rate = comment_rate;
    }

    public double getComment_rate() {
        return comment_rate;
    }

    public void setComment_5_rate(double comment_5_rate) {
        this.comment_5_rate = comment_5_rate;
    }

    public double getComment_5_rate() {
        return comment_5_rate;
    }

}
