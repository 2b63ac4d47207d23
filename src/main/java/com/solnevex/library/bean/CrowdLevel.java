/*
 * Describes one tier of a crowdfunding listing: the amount to pay, what the tier offers, its
 * delivery and shipment settings and a participant limit, tied to a listing through crowd_id. It
 * is a serializable holder whose accessors only read or write fields. Its toString prints a
 * one-line summary, which also appears when a CrowdItem prints its tier list.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one and stops previously serialized tiers from reading back.
 */
public class CrowdLevel implements Serializable {

    private int crowd_level_id;//主键ID
    /**
     * A double, while CrowdItem keeps its target as BigDecimal; summing tier amounts as doubles
     * can drift by tiny fractions, for example adding 0.1 ten times yields 0.9999999999999999
     * rather than 1.0.
     */
    private double level_amount;//档位金额
    private String level_img;//档位套餐
    private String level_remark;//档位备注
    /**
     * A link by value only: the listing's crowd_id must be copied in, since nothing here reads it
     * from a CrowdItem.
     */
    private int crowd_id;//众筹的ID
    private String park_id;//园区ID
    private int delete_status;//删除状态 1:有效 2:无效
    private int delivery_time;//发货时间
    private int delivery_way;//配送方式 1:快递 2:自提
    private double delivery_amount;//配送金额
    private String pick_address;//自提地址
    private int number;//人数限制
    /**
     * Int codes here hold 0 until set, matching neither 1 nor 2.
     */
    private int shipments_status;//是否全额交货  1:是 2:否
    private int shipments_type;//商品类型，1个人2公司
    private int max_num;
    /**
     * Held as a String code, so compare it as text, for example "2".equals(invoice_type).
     */
    private String  invoice_type;//发票类型，1电子2纸质


    public int getShipments_type() {
        return shipments_type;
    }

    public void setShipments_type(int shipments_type) {
        this.shipments_type = shipments_type;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public int getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(int delivery_time) {
        this.delivery_time = delivery_time;
    }

    public int getDelivery_way() {
        return delivery_way;
    }

    public void setDelivery_way(int delivery_way) {
        this.delivery_way = delivery_way;
    }

    public double getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_amount(double delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getPick_address() {
        return pick_address;
    }

    public void setPick_address(String pick_address) {
        this.pick_address = pick_address;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setCrowd_level_id(int crowd_level_id) {
        this.crowd_level_id = crowd_level_id;
    }

    public int getCrowd_level_id() {
        return crowd_level_id;
    }

    public void setLevel_amount(double level_amount) {
        this.level_amount = level_amount;
    }

    public double getLevel_amount() {
        return level_amount;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_remark(String level_remark) {
        this.level_remark = level_remark;
    }

    public String getLevel_remark() {
        return level_remark;
    }

    public void setCrowd_id(int crowd_id) {
        this.crowd_id = crowd_id;
    }

    public int getCrowd_id() {
        return crowd_id;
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

    public void setShipments_status(int shipments_status) {
        this.shipments_status = shipments_status;
    }

    public int getShipments_status() {
        return shipments_status;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * Concatenates the fields into one line; null strings print as null, and park_id is printed
     * bare while the other strings are quoted.
     */
    @Override
    public String toString() {
        return "CrowdLevel{" +
                "crowd_level_id=" + crowd_level_id +
                ", level_amount=" + level_amount +
                ", level_img='" + level_img + '\'' +
                ", level_remark='" + level_remark + '\'' +
                ", crowd_id=" + crowd_id +
                ", park_id=" + park_id +
                ", delete_status=" + delete_status +
                ", delivery_time=" + delivery_time +
                ", delivery_way=" + delivery_way +
                ", delivery_amount=" + delivery_amount +
                ", pick_address='" + pick_address + '\'' +
                ", number=" + number +
                ", shipments_status=" + shipments_status +
                '}';
    }
}
