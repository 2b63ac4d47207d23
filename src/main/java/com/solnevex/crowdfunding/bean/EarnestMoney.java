/*
 * Serializable record of one earnest-money deposit tied to a crowdfunding: its order number,
 * payer, status, amount, payment method, times, remark, park and delete flag. Every field is read
 * and written through a plain getter and setter with no checks or defaults, so the ranges and
 * meanings of the status codes live outside this class. With no explicit serialVersionUID, Java
 * derives one from the class shape, so adding or removing a field changes it.
 */
package com.solnevex.crowdfunding.bean;

import java.io.Serializable;

/**
 * 保证金
 */

public class EarnestMoney implements Serializable {
    private int crowd_earnestmoney_id;//保证金ID
    private int crowd_id;//众筹ID
    private String crowd_earnestmoney_order;//订单号
    /**
     * user_id and park_id are strings, while the deposit and crowdfunding ids are ints.
     */
    private String user_id;//用户ID
    /**
     * Status is stored as a raw int; a field never set reads as 0.
     */
    private int crowd_earnestmoney_status;//保证金状态
    /**
     * Creation, payment and update times are plain strings held as given; nothing here parses or
     * orders them.
     */
    private String create_time;//创建时间
    /**
     * The amount is kept as a double, so decimal sums such as 0.1 plus 0.2 are not exact and
     * should be rounded before display or comparison.
     */
    private double crowd_earnestmoney_amount;//保证金金额
    private int payment_way;//支付方式
    private String pay_time;//支付时间
    private String update_time;//修改时间
    private String remark;//备注
    private String park_id;//园区ID
    private int delete_status;//删除状态

    public void setCrowd_earnestmoney_id(int crowd_earnestmoney_id) {
        this.crowd_earnestmoney_id = crowd_earnestmoney_id;
    }

    public int getCrowd_earnestmoney_id() {
        return crowd_earnestmoney_id;
    }

    public void setCrowd_id(int crowd_id) {
        this.crowd_id = crowd_id;
    }

    public int getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_earnestmoney_order(String crowd_earnestmoney_order) {
        this.crowd_earnestmoney_order = crowd_earnestmoney_order;
    }

    public String getCrowd_earnestmoney_order() {
        return crowd_earnestmoney_order;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCrowd_earnestmoney_status(int crowd_earnestmoney_status) {
        this.crowd_earnestmoney_status = crowd_earnestmoney_status;
    }

    public int getCrowd_earnestmoney_status() {
        return crowd_earnestmoney_status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCrowd_earnestmoney_amount(double crowd_earnestmoney_amount) {
        this.crowd_earnestmoney_amount = crowd_earnestmoney_amount;
    }

    public double getCrowd_earnestmoney_amount() {
        return crowd_earnestmoney_amount;
    }

    public void setPayment_way(int payment_way) {
        this.payment_way = payment_way;
    }

    public int getPayment_way() {
        return payment_way;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getDelete_status() {
        return delete_status;
    }
}
