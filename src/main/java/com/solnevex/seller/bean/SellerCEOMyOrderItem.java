/*
 * Holds one order row as private fields with getters and setters that store and return values
 * unchanged. It is Serializable with no declared serialVersionUID, so changing its members changes
 * the computed id and breaks reading copies serialized earlier. Compared with MyParkOrderItem, it
 * adds Eat_Time and Payment_Time and has no delivery, distribution or user-profile fields.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerCEOMyOrderItem implements Serializable{

    private String OrderID;
    private int OrderType;
    private String OrderNO;
    private String CompanyID;
    private String User_ID;
    private int Number_Of_Personnel;
    private String Eat_Time;
    /**
     * A double here, while MyParkOrderItem keeps Amount_payable as a String. Binary doubles cannot
     * hold most decimal amounts exactly, so totals built from them can carry tiny errors until
     * rounded.
     */
    private double Amount_payable;
    /**
     * Payment_Status, Payment_Type and Order_Status accept any int; no codes are defined or
     * checked here.
     */
    private int Payment_Status;
    private int Payment_Type;
    private String Payment_Time;
    private int Order_Status;
    private String Contacts;
    private String ContactTel;
    private String Cancel_Time;
    private String Cancel_Remark;
    /**
     * CreateTime, Cancel_Time, Eat_Time and Payment_Time are Strings, so no date format is
     * enforced.
     */
    private String CreateTime;

    /**
     * Setters in this form need this. because the parameter shares the field's name; without it
     * the field would keep its default.
     */
    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setUser_ID(String User_ID) {
        this.User_ID = User_ID;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setNumber_Of_Personnel(int Number_Of_Personnel) {
        this.Number_Of_Personnel = Number_Of_Personnel;
    }

    public int getNumber_Of_Personnel() {
        return Number_Of_Personnel;
    }

    public void setEat_Time(String Eat_Time) {
        this.Eat_Time = Eat_Time;
    }

    public String getEat_Time() {
        return Eat_Time;
    }

    public void setAmount_payable(double Amount_payable) {
        this.Amount_payable = Amount_payable;
    }

    public double getAmount_payable() {
        return Amount_payable;
    }

    public void setPayment_Status(int Payment_Status) {
        this.Payment_Status = Payment_Status;
    }

    public int getPayment_Status() {
        return Payment_Status;
    }

    public void setPayment_Type(int Payment_Type) {
        this.Payment_Type = Payment_Type;
    }

    public int getPayment_Type() {
        return Payment_Type;
    }

    public void setPayment_Time(String Payment_Time) {
        this.Payment_Time = Payment_Time;
    }

    public String getPayment_Time() {
        return Payment_Time;
    }

    public void setOrder_Status(int Order_Status) {
        this.Order_Status = Order_Status;
    }

    public int getOrder_Status() {
        return Order_Status;
    }

    public void setContacts(String Contacts) {
        this.Contacts = Contacts;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContactTel(String ContactTel) {
        this.ContactTel = ContactTel;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setCancel_Time(String Cancel_Time) {
        this.Cancel_Time = Cancel_Time;
    }

    public String getCancel_Time() {
        return Cancel_Time;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCancel_Remark(String Cancel_Remark) {
        this.Cancel_Remark = Cancel_Remark;
    }

    public String getCancel_Remark() {
        return Cancel_Remark;
    }
    public String getOrderID() {
        return OrderID;
    }

    /**
     * Here the parameter is orderID, so the bare OrderID is the field; giving both the same name
     * would require the this. prefix.
     */
    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

}
