/*
 * Holds one order's header and its line items as a serializable value object. It carries
 * identifiers, money amounts, integer status codes, contact details, several timestamps kept as
 * text, and a list of SellerCEOOrderDetailItem. There is no logic: every getter and setter reads
 * or writes its field directly. Unset fields keep Java defaults, which are null, 0 or 0.0. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming members stops older serialized copies from being read back.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 买家订单详细  bean
 */
public class SellerCEOOrderDetail implements Serializable{


    /**
     * The identifiers OrderID, OrderNO, CompanyID and User_ID are strings, so comparisons between
     * them must use equals rather than ==.
     */
    private String OrderID;
    private String OrderNO;
    private String CompanyID;
    /**
     * OrderType is a plain int code that reads 0 until set; no constants or range checks exist
     * here.
     */
    private int OrderType;
    private String User_ID;
    /**
     * Amount_payable and Derate_Amount are doubles, so arithmetic on them is binary floating
     * point: 0.1 + 0.2 yields 0.30000000000000004, and display code should round or format.
     */
    private double Amount_payable;
    private double Derate_Amount;
    /**
     * Payment_Status, Order_Status and Payment_Type are bare int codes with no validation, and all
     * read 0 when never set.
     */
    private int Payment_Status;
    private int Order_Status;
    private int Payment_Type;
    private String Status_Remark;
    private String Contacts;
    private String ContactTel;
    private String User_Remark;
    private int Number_Of_Personnel;
    /**
     * All times here, from Eat_Time to Cancel_Time, are kept as strings and never parsed, so their
     * format depends entirely on whoever fills the bean.
     */
    private String Eat_Time;
    private String CreateTime;
    private String User_Name;
    private String Payment_Time;
    private String Payment_No;
    private String Accepting_Order_Time;
    private String Deal_Time;
    private String Cancel_Time;
    private String Cancel_Remark;
    /**
     * The line items start as null until the setter runs, so callers must check for null before
     * iterating.
     */
    private List<SellerCEOOrderDetailItem> shopping_takeaway_order_details_list;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    public double getAmount_payable() {
        return Amount_payable;
    }

    public void setAmount_payable(double amount_payable) {
        Amount_payable = amount_payable;
    }

    public double getDerate_Amount() {
        return Derate_Amount;
    }

    public void setDerate_Amount(double derate_Amount) {
        Derate_Amount = derate_Amount;
    }

    public int getPayment_Status() {
        return Payment_Status;
    }

    public void setPayment_Status(int payment_Status) {
        Payment_Status = payment_Status;
    }

    public int getPayment_Type() {
        return Payment_Type;
    }

    public void setPayment_Type(int payment_Type) {
        Payment_Type = payment_Type;
    }

    public int getOrder_Status() {
        return Order_Status;
    }

    public void setOrder_Status(int order_Status) {
        Order_Status = order_Status;
    }

    public String getStatus_Remark() {
        return Status_Remark;
    }

    public void setStatus_Remark(String status_Remark) {
        Status_Remark = status_Remark;
    }

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public String getUser_Remark() {
        return User_Remark;
    }

    public void setUser_Remark(String user_Remark) {
        User_Remark = user_Remark;
    }

    public int getNumber_Of_Personnel() {
        return Number_Of_Personnel;
    }

    public void setNumber_Of_Personnel(int number_Of_Personnel) {
        Number_Of_Personnel = number_Of_Personnel;
    }

    public String getEat_Time() {
        return Eat_Time;
    }

    public void setEat_Time(String eat_Time) {
        Eat_Time = eat_Time;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public String getPayment_Time() {
        return Payment_Time;
    }

    public void setPayment_Time(String payment_Time) {
        Payment_Time = payment_Time;
    }

    public String getPayment_No() {
        return Payment_No;
    }

    public void setPayment_No(String payment_No) {
        Payment_No = payment_No;
    }

    public String getAccepting_Order_Time() {
        return Accepting_Order_Time;
    }

    public void setAccepting_Order_Time(String accepting_Order_Time) {
        Accepting_Order_Time = accepting_Order_Time;
    }

    public String getDeal_Time() {
        return Deal_Time;
    }

    public void setDeal_Time(String deal_Time) {
        Deal_Time = deal_Time;
    }

    public String getCancel_Time() {
        return Cancel_Time;
    }

    public void setCancel_Time(String cancel_Time) {
        Cancel_Time = cancel_Time;
    }

    public String getCancel_Remark() {
        return Cancel_Remark;
    }

    public void setCancel_Remark(String cancel_Remark) {
        Cancel_Remark = cancel_Remark;
    }

    /**
     * The stored list reference itself is returned, so changes a caller makes to it show up inside
     * this bean.
     */
    public List<SellerCEOOrderDetailItem> getShopping_takeaway_order_details_list() {
        return shopping_takeaway_order_details_list;
    }

    /**
     * The caller's list is kept as is. For the whole order to serialize, both the list
     * implementation and its items must be Serializable, which SellerCEOOrderDetailItem is.
     */
    public void setShopping_takeaway_order_details_list(List<SellerCEOOrderDetailItem> shopping_takeaway_order_details_list) {
        this.shopping_takeaway_order_details_list = shopping_takeaway_order_details_list;
    }
}
