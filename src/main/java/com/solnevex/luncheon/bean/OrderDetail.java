/*
 * Holds one order as a plain record of payment, contact, delivery, timing and courier values, plus
 * a list of OrderDetailItem lines, all reached through paired getters and setters that only store
 * and return the field. No setter checks, converts or links values, so totals, statuses and times
 * stay exactly as the code that filled them set them. Every field is a primitive, a String or the
 * item list. Because OrderDetailItem is Serializable too, a whole order with its lines can go
 * through Java serialization as one object graph.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID the JVM derives one from the class shape, so adding,
 * removing or retyping a field makes instances serialized before the change fail to read back with
 * an InvalidClassException.
 */
public class OrderDetail implements Serializable {

    private String Payment_No;
    /**
     * OrderID is a String here, while OrderDetailItem and RefundBean keep their order id as an
     * int, so matching them needs a conversion: String.valueOf(42) gives "42" to compare against
     * this field.
     */
    private String OrderID;
    private int OrderType;
    private String OrderNO;
    private int TodayShortNo;
    private String CompanyID;
    private String User_ID;
    /**
     * The payable and paid amounts are Strings while the reduction, packing and delivery amounts
     * are doubles, so any sum must parse these two first. For example, payable "30.5" minus
     * Derate_Amount 5.0 needs Double.parseDouble before the subtraction gives 25.5. A null or
     * non-numeric string makes parseDouble throw.
     */
    private String Amount_payable;
    private double Derate_Amount;
    private String Amount_Paid;
    /**
     * Status and type codes are plain ints with no constants or checks here, so a value never set
     * reads as 0, which callers cannot tell apart from a real code 0.
     */
    private int Payment_Status;
    private int Payment_Type;
    private String Payment_Time;
    private int Order_Status;
    private String Contacts;//联系人姓名
    private String ContactTel;//联系人电话
    private String ContactAdd;//联系人地址
    private String User_Remark;//用户备注要求
    private String Seller_Remark;//商家备注
    private int Callnumber;
    private String Time_Of_Appointment;
    private int Number_Of_Personnel;
    private double Packing_Fee;
    private double Distribution_Fee;
    /**
     * All times are kept as Strings in whatever format they arrive. Nothing here parses or orders
     * them, so comparing two of them, such as Order_Time and Deal_Time, needs parsing in a known
     * format first, and an unset one is null.
     */
    private String Order_Time;
    private String Accepting_Order_Time;//接单时间
    private String Delivery_Time;//开始配送时间
    private String Deal_Time;//交易完成时间
    private String Cancel_Time;//交易取消时间
    private String CreateTime;
    private String NameOfStore;
    private String Signs;
    private String Status_Remark;
    private String Cancel_Remark;
    /**
     * The courier id is an int that reads 0 when unset, while the courier name and phone are
     * Strings that read null when unset.
     */
    private int Distribution_User_ID;
    private String Distribution_User_Name;
    private String Distribution_User_Phone;
    private String Tel;
    /**
     * EndTimeNum, IsCommented and ui_type are ints stored as given; IsCommented holds a number
     * rather than a boolean, so checks on it compare against an int value.
     */
    private int EndTimeNum;
    private int IsCommented;
    private int ui_type;
    /**
     * Holds the order's line items and stays null until the setter runs, so callers iterating it
     * must check for null. For serialization to succeed, the list object itself must be of a
     * serializable List class.
     */
    private List<OrderDetailItem> shopping_takeaway_order_details_list;

    public String getPayment_No() {
        return Payment_No;
    }

    public void setPayment_No(String payment_No) {
        Payment_No = payment_No;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public int getTodayShortNo() {
        return TodayShortNo;
    }

    public void setTodayShortNo(int todayShortNo) {
        TodayShortNo = todayShortNo;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    public String getAmount_payable() {
        return Amount_payable;
    }

    public void setAmount_payable(String amount_payable) {
        Amount_payable = amount_payable;
    }

    public double getDerate_Amount() {
        return Derate_Amount;
    }

    public void setDerate_Amount(double derate_Amount) {
        Derate_Amount = derate_Amount;
    }

    public String getAmount_Paid() {
        return Amount_Paid;
    }

    public void setAmount_Paid(String amount_Paid) {
        Amount_Paid = amount_Paid;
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

    public String getPayment_Time() {
        return Payment_Time;
    }

    public void setPayment_Time(String payment_Time) {
        Payment_Time = payment_Time;
    }

    public int getOrder_Status() {
        return Order_Status;
    }

    public void setOrder_Status(int order_Status) {
        Order_Status = order_Status;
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

    public String getContactAdd() {
        return ContactAdd;
    }

    public void setContactAdd(String contactAdd) {
        ContactAdd = contactAdd;
    }

    public String getUser_Remark() {
        return User_Remark;
    }

    public void setUser_Remark(String user_Remark) {
        User_Remark = user_Remark;
    }

    public String getSeller_Remark() {
        return Seller_Remark;
    }

    public void setSeller_Remark(String seller_Remark) {
        Seller_Remark = seller_Remark;
    }

    public int getCallnumber() {
        return Callnumber;
    }

    public void setCallnumber(int callnumber) {
        Callnumber = callnumber;
    }

    public String getTime_Of_Appointment() {
        return Time_Of_Appointment;
    }

    public void setTime_Of_Appointment(String time_Of_Appointment) {
        Time_Of_Appointment = time_Of_Appointment;
    }

    public int getNumber_Of_Personnel() {
        return Number_Of_Personnel;
    }

    public void setNumber_Of_Personnel(int number_Of_Personnel) {
        Number_Of_Personnel = number_Of_Personnel;
    }

    public double getPacking_Fee() {
        return Packing_Fee;
    }

    public void setPacking_Fee(double packing_Fee) {
        Packing_Fee = packing_Fee;
    }

    public double getDistribution_Fee() {
        return Distribution_Fee;
    }

    public void setDistribution_Fee(double distribution_Fee) {
        Distribution_Fee = distribution_Fee;
    }

    public String getOrder_Time() {
        return Order_Time;
    }

    public void setOrder_Time(String order_Time) {
        Order_Time = order_Time;
    }

    public String getAccepting_Order_Time() {
        return Accepting_Order_Time;
    }

    public void setAccepting_Order_Time(String accepting_Order_Time) {
        Accepting_Order_Time = accepting_Order_Time;
    }

    public String getDelivery_Time() {
        return Delivery_Time;
    }

    public void setDelivery_Time(String delivery_Time) {
        Delivery_Time = delivery_Time;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getNameOfStore() {
        return NameOfStore;
    }

    public void setNameOfStore(String nameOfStore) {
        NameOfStore = nameOfStore;
    }

    public String getSigns() {
        return Signs;
    }

    public void setSigns(String signs) {
        Signs = signs;
    }

    public String getStatus_Remark() {
        return Status_Remark;
    }

    public void setStatus_Remark(String status_Remark) {
        Status_Remark = status_Remark;
    }

    public String getCancel_Remark() {
        return Cancel_Remark;
    }

    public void setCancel_Remark(String cancel_Remark) {
        Cancel_Remark = cancel_Remark;
    }

    public int getDistribution_User_ID() {
        return Distribution_User_ID;
    }

    public void setDistribution_User_ID(int distribution_User_ID) {
        Distribution_User_ID = distribution_User_ID;
    }

    public String getDistribution_User_Name() {
        return Distribution_User_Name;
    }

    public void setDistribution_User_Name(String distribution_User_Name) {
        Distribution_User_Name = distribution_User_Name;
    }

    public String getDistribution_User_Phone() {
        return Distribution_User_Phone;
    }

    public void setDistribution_User_Phone(String distribution_User_Phone) {
        Distribution_User_Phone = distribution_User_Phone;
    }

    public int getEndTimeNum() {
        return EndTimeNum;
    }

    public void setEndTimeNum(int endTimeNum) {
        EndTimeNum = endTimeNum;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getIsCommented() {
        return IsCommented;
    }

    public void setIsCommented(int isCommented) {
        IsCommented = isCommented;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this order.
     */
    public List<OrderDetailItem> getShopping_takeaway_order_details_list() {
        return shopping_takeaway_order_details_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this order too.
     */
    public void setShopping_takeaway_order_details_list(List<OrderDetailItem> shopping_takeaway_order_details_list) {
        this.shopping_takeaway_order_details_list = shopping_takeaway_order_details_list;
    }
}
