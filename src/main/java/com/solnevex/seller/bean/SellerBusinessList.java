/*
 * Holds a seller's business settings and scheduler entries as fields behind getters and setters
 * that store values unchanged. IsBusiness and IsBusinessHours are plain ints, so any number is
 * accepted even where only 0 or 1 is expected.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerBusinessList implements Serializable{

    /**
     * IsBusiness : 是否处于营业时间内  0/1
     * IsBusinessHours : 是否开启营业时间  0/1
     */

    private String CompanyID;
    private int IsBusiness;
    /**
     * Startprice and DeliveryFee are Strings, so any sum or comparison with them needs parsing,
     * and a null or non-numeric value must be handled by the caller.
     */
    private String Startprice;
    private String DeliveryFee;
    private String Distribution_scope;
    private int OrderStyle;

    public int getIsBusinessHours() {
        return IsBusinessHours;
    }

    /**
     * The parameter isBusinessHours differs in case from the field, so the bare IsBusinessHours is
     * the field.
     */
    public void setIsBusinessHours(int isBusinessHours) {
        IsBusinessHours = isBusinessHours;
    }

    private int IsBusinessHours;
    /**
     * Null until setSchedulerList runs, and the getter returns this same list object.
     */
    private List<SellerSchedulerList> SchedulerList;

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setIsBusiness(int IsBusiness) {
        this.IsBusiness = IsBusiness;
    }

    public int getIsBusiness() {
        return IsBusiness;
    }

    public void setStartprice(String Startprice) {
        this.Startprice = Startprice;
    }

    public String getStartprice() {
        return Startprice;
    }

    public void setDeliveryFee(String DeliveryFee) {
        this.DeliveryFee = DeliveryFee;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDistribution_scope(String Distribution_scope) {
        this.Distribution_scope = Distribution_scope;
    }

    public String getDistribution_scope() {
        return Distribution_scope;
    }

    public void setOrderStyle(int OrderStyle) {
        this.OrderStyle = OrderStyle;
    }

    public int getOrderStyle() {
        return OrderStyle;
    }

    public List<SellerSchedulerList> getSchedulerList() {
        return SchedulerList;
    }

    public void setSchedulerList(List<SellerSchedulerList> schedulerList) {
        SchedulerList = schedulerList;
    }
}
