/*
 * Holds one seller-side order as a plain data object: identity and numbering, the buyer, payment,
 * contact details, remarks, fees, the time of each stage, the courier, and the ordered goods as a
 * list of SellerOrderDetailItem. Each field is reached only through its own getter and setter.
 * Nothing is computed, validated or converted, so callers read back exactly what was stored.
 * Because it is Serializable, an instance can go through Java object serialization together with
 * its item list, provided the list and its items serialize.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单 详情
 * 
 */
public class SellerOrderDetail implements Serializable {

	private int OrderID;				// 订单ID
	/**
	 * A bare int with no codes defined here, so an order whose type was never set reads as 0.
	 */
	private int OrderType;
	private String OrderNO;
	/**
	 * An int kept apart from the text OrderNO, so it reads as 0 until set and is never derived
	 * from OrderNO.
	 */
	private int TodayShortNo;
	private String CompanyID;
	private String User_ID;
	private String Photo;//用户头像
	private String UserName;//用户名
	private int UserSex;//用户性别  1：男，2：女

	/**
	 * Amounts, like the fees further down, are kept as text rather than numbers, so any sum or
	 * comparison needs the caller to parse them; an unset amount is null, not zero.
	 */
	private String Amount_payable;
	private String Derate_Amount;
	private String Amount_Paid;
	private int Payment_Status;//付款状态 0未付款 1已付款
	private int Payment_Type;//1支付宝 2微信 3银联卡 4后台录单 5预订卡 6云账户
	private String Payment_No;//支付订单号
	private String Payment_Time;//支付时间
	/**
	 * A plain int with no values checked here; before setOrder_Status is called the order reads as
	 * 0.
	 */
	private int Order_Status;
	private String Contacts;
	private String ContactTel;
	private String ContactAdd;
	private String User_Remark;
	private String Seller_Remark;
	private String Cancel_Remark;
	private int Callnumber;
	/**
	 * Times throughout this class are strings with no format enforced here, so sorting or
	 * comparing them depends on the format of whatever was stored.
	 */
	private String Time_Of_Appointment;

	/**
	 * Stays 0 when never set, which cannot be told apart from an explicit zero.
	 */
	private int Number_Of_Personnel;

	private String Packing_Fee;
	private String Distribution_Fee;

	/**
	 * Each stage time stays null until its own setter is called, and no order between the stages
	 * is checked.
	 */
	private String Order_Time;
	private String Accepting_Order_Time;
	private String Delivery_Time;
	private String Deal_Time;
	private String Cancel_Time;
	private String CreateTime;

	// 订单详细列表
	private List<SellerOrderDetailItem> shopping_takeaway_order_details_list;
	/**
	 * The courier's ID, name and phone are three separate strings, each set on its own; nothing
	 * ties the name or phone to this ID.
	 */
	private String Distribution_User_ID;		// 配送员ID

	private String Status_Remark;//配送状态

	private String Distribution_User_Name;//配送名
	private String Distribution_User_Phone;//手机


	public String getPayment_No() {
		return Payment_No;
	}

	public void setPayment_No(String payment_No) {
		this.Payment_No = payment_No;
	}

	public void setOrderID(int OrderID) {
		this.OrderID = OrderID;
	}

	public int getOrderID() {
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

	public void setAmount_payable(String Amount_payable) {
		this.Amount_payable = Amount_payable;
	}

	public String getAmount_payable() {
		return Amount_payable;
	}

	public void setDerate_Amount(String Derate_Amount) {
		this.Derate_Amount = Derate_Amount;
	}

	public String getDerate_Amount() {
		return Derate_Amount;
	}

	public void setAmount_Paid(String Amount_Paid) {
		this.Amount_Paid = Amount_Paid;
	}

	public String getAmount_Paid() {
		return Amount_Paid;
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

	public void setCallnumber(int Callnumber) {
		this.Callnumber = Callnumber;
	}

	public int getCallnumber() {
		return Callnumber;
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

	public void setPacking_Fee(String Packing_Fee) {
		this.Packing_Fee = Packing_Fee;
	}

	public String getPacking_Fee() {
		return Packing_Fee;
	}

	public void setDistribution_Fee(String Distribution_Fee) {
		this.Distribution_Fee = Distribution_Fee;
	}

	public String getDistribution_Fee() {
		return Distribution_Fee;
	}

	public void setOrder_Time(String Order_Time) {
		this.Order_Time = Order_Time;
	}

	public String getOrder_Time() {
		return Order_Time;
	}

	public void setAccepting_Order_Time(String Accepting_Order_Time) {
		this.Accepting_Order_Time = Accepting_Order_Time;
	}

	public String getAccepting_Order_Time() {
		return Accepting_Order_Time;
	}

	public void setDelivery_Time(String Delivery_Time) {
		this.Delivery_Time = Delivery_Time;
	}

	public String getDelivery_Time() {
		return Delivery_Time;
	}

	public void setDeal_Time(String Deal_Time) {
		this.Deal_Time = Deal_Time;
	}

	public String getDeal_Time() {
		return Deal_Time;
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

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through the
	 * getter.
	 */
	public void setShopping_takeaway_order_details_list(
			List<SellerOrderDetailItem> shopping_takeaway_order_details_list) {
		this.shopping_takeaway_order_details_list = shopping_takeaway_order_details_list;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so code iterating it must check
	 * for null; edits made through the returned list change this order.
	 */
	public List<SellerOrderDetailItem> getShopping_takeaway_order_details_list() {
		return shopping_takeaway_order_details_list;
	}

	public String getCancel_Remark() {
		return Cancel_Remark;
	}

	/**
	 * The parameter differs from the field only in case, and Java names are case-sensitive, so the
	 * bare assignment writes the field without needing this.
	 */
	public void setCancel_Remark(String cancel_Remark) {
		Cancel_Remark = cancel_Remark;
	}

	public String getDistribution_User_ID() {
		return Distribution_User_ID;
	}

	/**
	 * Same case-only naming as setCancel_Remark, so the assignment targets the field.
	 */
	public void setDistribution_User_ID(String distribution_User_ID) {
		Distribution_User_ID = distribution_User_ID;
	}

	/**
	 * An ordinary instance field even though it is declared among the accessors; as an int count
	 * of minutes it holds whole minutes only, for example 90 for an hour and a half.
	 */
	private int TimesToOrder;//订单状态时间  分钟 为单位

	public String getStatus_Remark() {
		return Status_Remark;
	}

	public void setStatus_Remark(String status_Remark) {
		Status_Remark = status_Remark;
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

	/**
	 * Stores any int; only the two codes in the field comment are named, and other values pass
	 * through unchanged.
	 */
	public void setUserSex(int userSex) {
		UserSex = userSex;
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

	public int getTimesToOrder() {
		return TimesToOrder;
	}

	public void setTimesToOrder(int timesToOrder) {
		TimesToOrder = timesToOrder;
	}
}
