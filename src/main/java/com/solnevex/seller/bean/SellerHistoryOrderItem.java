/*
 * Holds one order record as plain mutable fields, each exposed through a getter and setter that
 * only read or assign it, with no validation, conversion or cross-field checks. Whoever fills an
 * instance decides every value, and SellerHistoryOrderList carries a page of these records. Times,
 * remarks, contact details and Amount_payable are kept as Strings, while statuses, types, counts,
 * Amount_Paid and Distribution_User_ID are ints. Because the class is Serializable, its fields are
 * written by name, so renaming or retyping one changes the serialized form.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * There is no constructor, so an instance built with new starts with every int at 0 and every
 * String at null until setters run. An int left at 0 cannot be told apart from one that was set to
 * 0.
 */
public class SellerHistoryOrderItem implements Serializable{
	private int Payment_Type;public int getPayment_Type(){return Payment_Type;}public void setPayment_Type(int Payment_Type){this.Payment_Type = Payment_Type;}
	/**
	 * Times such as Deal_Time are held as text exactly as set. Nothing here parses, formats or
	 * compares them, so no order among Order_Time, Accepting_Order_Time, Delivery_Time and
	 * Cancel_Time is checked.
	 */
	private String Deal_Time;public String getDeal_Time(){return Deal_Time;}public void setDeal_Time(String Deal_Time){this.Deal_Time = Deal_Time;}
    private int Order_Status;public int getOrder_Status(){return Order_Status;}public void setOrder_Status(int Order_Status){this.Order_Status = Order_Status;}
	private String OrderID;public void setOrderID(String OrderID){this.OrderID = OrderID;}public String getOrderID(){return OrderID;}
	private int OrderType;public void setOrderType(int OrderType){this.OrderType = OrderType;}public int getOrderType(){return OrderType;}
	private String OrderNO;public void setOrderNO(String OrderNO){this.OrderNO = OrderNO;}public String getOrderNO(){return OrderNO;}
	private int TodayShortNo;public void setTodayShortNo(int TodayShortNo){this.TodayShortNo = TodayShortNo;}public int getTodayShortNo(){return TodayShortNo;}
	private String CompanyID;public void setCompanyID(String CompanyID){this.CompanyID = CompanyID;}public String getCompanyID(){return CompanyID;}
	/**
	 * User_ID is a String while Distribution_User_ID below is an int, so a missing user reads as
	 * null here but as 0 there.
	 */
	private String User_ID;public void setUser_ID(String User_ID){this.User_ID = User_ID;}public String getUser_ID(){return User_ID;}
	/**
	 * Amount_Paid is an int while Amount_payable at the end is a String, so code comparing the two
	 * has to convert one side itself; neither accessor does.
	 */
	private int Amount_Paid;public void setAmount_Paid(int Amount_Paid){this.Amount_Paid = Amount_Paid;}public int getAmount_Paid(){return Amount_Paid;}
	private int Payment_Status;public void setPayment_Status(int Payment_Status){this.Payment_Status = Payment_Status;}public int getPayment_Status(){return Payment_Status;}
	private int Callnumber;public void setCallnumber(int Callnumber){this.Callnumber = Callnumber;}public int getCallnumber(){return Callnumber;}
	private String Order_Time;public void setOrder_Time(String Order_Time){this.Order_Time = Order_Time;}public String getOrder_Time(){return Order_Time;}
	private String Contacts;public void setContacts(String Contacts){this.Contacts = Contacts;}public String getContacts(){return Contacts;}
	private String ContactTel;public void setContactTel(String ContactTel){this.ContactTel = ContactTel;}public String getContactTel(){return ContactTel;}
	private String ContactAdd;public void setContactAdd(String ContactAdd){this.ContactAdd = ContactAdd;}public String getContactAdd(){return ContactAdd;}
	private String User_Remark;public void setUser_Remark(String User_Remark){this.User_Remark = User_Remark;}public String getUser_Remark(){return User_Remark;}
	private String Seller_Remark;public void setSeller_Remark(String Seller_Remark){this.Seller_Remark = Seller_Remark;}public String getSeller_Remark(){return Seller_Remark;}
	private String Time_Of_Appointment;public void setTime_Of_Appointment(String Time_Of_Appointment){this.Time_Of_Appointment = Time_Of_Appointment;}public String getTime_Of_Appointment(){return Time_Of_Appointment;}
	private int Number_Of_Personnel;public void setNumber_Of_Personnel(int Number_Of_Personnel){this.Number_Of_Personnel = Number_Of_Personnel;}public int getNumber_Of_Personnel(){return Number_Of_Personnel;}
	private String Accepting_Order_Time;public void setAccepting_Order_Time(String Accepting_Order_Time){this.Accepting_Order_Time = Accepting_Order_Time;}public String getAccepting_Order_Time(){return Accepting_Order_Time;}
	private String Delivery_Time;public void setDelivery_Time(String Delivery_Time){this.Delivery_Time = Delivery_Time;}public String getDelivery_Time(){return Delivery_Time;}
	private String Cancel_Time;public void setCancel_Time(String Cancel_Time){this.Cancel_Time = Cancel_Time;}public String getCancel_Time(){return Cancel_Time;}
	private String Cancel_Remark;public void setCancel_Remark(String Cancel_Remark){this.Cancel_Remark = Cancel_Remark;}public String getCancel_Remark(){return Cancel_Remark;}
	private int Distribution_User_ID;public void setDistribution_User_ID(int Distribution_User_ID){this.Distribution_User_ID = Distribution_User_ID;}public int getDistribution_User_ID(){return Distribution_User_ID;}
	private String Distribution_User_Name;public void setDistribution_User_Name(String Distribution_User_Name){this.Distribution_User_Name = Distribution_User_Name;}public String getDistribution_User_Name(){return Distribution_User_Name;}
	private String Distribution_User_Phone;public void setDistribution_User_Phone(String Distribution_User_Phone){this.Distribution_User_Phone = Distribution_User_Phone;}public String getDistribution_User_Phone(){return Distribution_User_Phone;}
	/**
	 * goodsNum is a plain count set from outside; it is not derived from any list of goods,
	 * because this class holds none.
	 */
	private int goodsNum;public void setGoodsNum(int goodsNum){this.goodsNum= goodsNum;}public int getGoodsNum(){return goodsNum;}
	/**
	 * From here on the setter parameters are lower-cased, so the plain assignment reaches the
	 * capitalized field without needing this.
	 */
	private String Photo;public String getPhoto() {return Photo;}public void setPhoto(String photo) {Photo = photo;}
	private String UserName;public String getUserName() {return UserName;}public void setUserName(String userName) {UserName = userName;}
	private int UserSex;public int getUserSex(){return UserSex;}public void setUserSex(int userSex) {UserSex = userSex;}
	private int TimesToOrder;public int getTimesToOrder() {return TimesToOrder;}public void setTimesToOrder(int timesToOrder) {TimesToOrder = timesToOrder;}
	private String CreateTime;public String getCreateTime() {return CreateTime;}public void setCreateTime(String createTime) {CreateTime = createTime;}
	/**
	 * Declared apart from the one-line fields but behaves the same way: a String that stays null
	 * until setAmount_payable runs.
	 */
	private String Amount_payable;
	
	public String getAmount_payable() {
		return Amount_payable;
	}
	public void setAmount_payable(String amount_payable) {
		Amount_payable = amount_payable;
	}
	
}
