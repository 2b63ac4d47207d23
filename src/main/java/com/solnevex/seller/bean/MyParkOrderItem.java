/*
 * Holds one order record as plain fields, each written and read through a setter and getter that
 * copy the value with no check or conversion. It implements Serializable but declares no
 * serialVersionUID, so the default one is computed from the class's members, and adding, renaming
 * or retyping one makes earlier serialized copies unreadable. Fields that are never set keep Java
 * defaults: 0 for the int fields and null for the String ones.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class MyParkOrderItem implements Serializable {

    private String OrderID;   //订单号
    private int OrderType;
    private String OrderNO;
    private int TodayShortNo;
    private int goodsNum;
    private String CompanyID;
    private String User_ID;
    /**
     * Amount_Paid is an int while Amount_payable is a String, so comparing or subtracting them
     * needs a conversion, and the int cannot hold a fractional part.
     */
    private int Amount_Paid;
    private String Amount_payable;

    /**
     * These accessors sit above the fields they use; inside a method Java resolves a field
     * wherever it is declared, so member order here has no effect.
     */
    public int getPayment_Type() {
        return Payment_Type;
    }

    public String getPayment_No() {
        return Payment_No;
    }

    /**
     * The parameter is payment_No with a lower-case p, so the bare Payment_No on the left is the
     * field. Renaming the parameter to Payment_No would shadow the field and turn this into a
     * self-assignment that leaves it unchanged. setDeal_Time, setOrder_Status and the later
     * lower-case setters rely on the same difference.
     */
    public void setPayment_No(String payment_No) {
        Payment_No = payment_No;
    }

    public void setPayment_Type(int payment_Type) {
        Payment_Type = payment_Type;
    }

    private int Payment_Type;
    /**
     * Payment_No is public, unlike the other fields, so other code can change it directly without
     * going through setPayment_No.
     */
    public String Payment_No;
    private String Deal_Time;

    public String getDeal_Time() {
        return Deal_Time;
    }

    public void setDeal_Time(String deal_Time) {
        Deal_Time = deal_Time;
    }

    public int getOrder_Status() {
        return Order_Status;
    }

    public void setOrder_Status(int order_Status) {
        Order_Status = order_Status;
    }

    /**
     * Order_Status, Payment_Status, Callnumber and the other int codes take any number they are
     * given; no range or meaning is checked in this class.
     */
    private int Order_Status;
    private int Payment_Status;
    private int Callnumber;
    private String Order_Time;
    private String Contacts;
    private String ContactTel;
    private String ContactAdd;
    private String User_Remark;
    private String Seller_Remark;
    private String Time_Of_Appointment;
    private int Number_Of_Personnel;
    private String Accepting_Order_Time;
    private String Cancel_Time;
    private String Cancel_Remark;
    /**
     * Distribution_User_ID is an int, while User_ID and CompanyID are Strings, so ids of the two
     * kinds cannot be compared without converting.
     */
    private int Distribution_User_ID;
    private String Distribution_User_Name;
    private String Distribution_User_Phone;
    private String Photo;   //用户头像
    private String UserName;   //用户昵称
    private int UserSex;  //用户性别
    private int TimesToOrder; //用户下过几次单（本商家）

    private String CreateTime; //创建时间
    private String Delivery_Time; //配送时间

    /**
     * Setters from here take a parameter with the field's exact name, so the this. prefix is what
     * writes the field; without it the parameter would be assigned to itself and the field would
     * stay at its default.
     */
    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderID() {
        return OrderID;
    }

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

    public void setTodayShortNo(int TodayShortNo) {
        this.TodayShortNo = TodayShortNo;
    }

    public int getTodayShortNo() {
        return TodayShortNo;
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

    public void setAmount_Paid(int Amount_Paid) {
        this.Amount_Paid = Amount_Paid;
    }

    public int getAmount_Paid() {
        return Amount_Paid;
    }

    public void setPayment_Status(int Payment_Status) {
        this.Payment_Status = Payment_Status;
    }

    public int getPayment_Status() {
        return Payment_Status;
    }

    public void setCallnumber(int Callnumber) {
        this.Callnumber = Callnumber;
    }

    public int getCallnumber() {
        return Callnumber;
    }

    public void setOrder_Time(String Order_Time) {
        this.Order_Time = Order_Time;
    }

    public String getOrder_Time() {
        return Order_Time;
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

    public void setContactAdd(String ContactAdd) {
        this.ContactAdd = ContactAdd;
    }

    public String getContactAdd() {
        return ContactAdd;
    }

    public void setUser_Remark(String User_Remark) {
        this.User_Remark = User_Remark;
    }

    public String getUser_Remark() {
        return User_Remark;
    }

    public void setSeller_Remark(String Seller_Remark) {
        this.Seller_Remark = Seller_Remark;
    }

    public String getSeller_Remark() {
        return Seller_Remark;
    }

    public void setTime_Of_Appointment(String Time_Of_Appointment) {
        this.Time_Of_Appointment = Time_Of_Appointment;
    }

    public String getTime_Of_Appointment() {
        return Time_Of_Appointment;
    }

    public void setNumber_Of_Personnel(int Number_Of_Personnel) {
        this.Number_Of_Personnel = Number_Of_Personnel;
    }

    public int getNumber_Of_Personnel() {
        return Number_Of_Personnel;
    }

    public void setAccepting_Order_Time(String Accepting_Order_Time) {
        this.Accepting_Order_Time = Accepting_Order_Time;
    }

    public String getAccepting_Order_Time() {
        return Accepting_Order_Time;
    }

    public String getDelivery_Time() {
        return Delivery_Time;
    }

    public void setDelivery_Time(String delivery_Time) {
        Delivery_Time = delivery_Time;
    }

    public void setCancel_Time(String Cancel_Time) {
        this.Cancel_Time = Cancel_Time;
    }

    public String getCancel_Time() {
        return Cancel_Time;
    }

    public void setCancel_Remark(String Cancel_Remark) {
        this.Cancel_Remark = Cancel_Remark;
    }

    public String getCancel_Remark() {
        return Cancel_Remark;
    }

    public void setDistribution_User_ID(int Distribution_User_ID) {
        this.Distribution_User_ID = Distribution_User_ID;
    }

    public int getDistribution_User_ID() {
        return Distribution_User_ID;
    }

    public void setDistribution_User_Name(String Distribution_User_Name) {
        this.Distribution_User_Name = Distribution_User_Name;
    }

    public String getDistribution_User_Name() {
        return Distribution_User_Name;
    }

    public void setDistribution_User_Phone(String Distribution_User_Phone) {
        this.Distribution_User_Phone = Distribution_User_Phone;
    }

    public String getDistribution_User_Phone() {
        return Distribution_User_Phone;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getUserSex() {
        return UserSex;
    }

    public void setUserSex(int userSex) {
        UserSex = userSex;
    }

    public int getTimesToOrder() {
        return TimesToOrder;
    }

    public void setTimesToOrder(int timesToOrder) {
        TimesToOrder = timesToOrder;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Amount_payable is a String here but a double in SellerCEOMyOrderItem, so moving a value
     * between the two beans needs parsing or formatting.
     */
    public String getAmount_payable() {
        return Amount_payable;
    }

    public void setAmount_payable(String amount_payable) {
        Amount_payable = amount_payable;
    }
}
