/*
 * Holds one shop order row as a serializable data holder: status code and title, creation time,
 * store and company ids, title, amounts, contact and delivery details, diner count and order
 * number. Each value is reached through a getter and setter that only copy it. Amounts are kept as
 * strings and statuses and types as ints, and nothing here checks or converts them. ui_type is a
 * public field and also has accessors, so code can set it either way.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class ShopOrderItem implements Serializable {

    /**
     * Order_Status and Order_Status_Title are independent fields: setting the code does not update
     * the title, so callers must set both to keep them in step.
     */
    private int Order_Status;
    private String CreateTime;
    private String Order_Status_Title;
    private int EndTimeNum;
    private String OrderID;
    private String CompanyID;
    private String NameOfStore;
    private String Order_Title;
    /**
     * Amounts stay as the text they were set with, so any arithmetic needs the caller to parse
     * them; Amount_payable and Amount_Paid are separate, and neither is derived from the other.
     */
    private String Amount_payable;
    private String Tel;
    private int OrderType;
    private int Number_Of_Personnel;//就餐人数
    private String OrderNO;//订单编号
    private String User_ID;//下单人userId
    private String Amount_Paid;
    private int IsCommented;
    private String Distribution_User_ID;//配送人userId
    private String Distribution_User_Phone;//配送人电话
    /**
     * Public, unlike every other field, so code can bypass setUi_type; it defaults to 0 and, being
     * non-transient, is serialized with the rest.
     */
    public int ui_type;
    private String  Eat_Time;
    private String Cancel_Remark;
    private String Signs;

    public String getCancel_Remark() {
        return Cancel_Remark;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment targets the field; most setters below follow the same pattern.
     */
    public void setCancel_Remark(String cancel_Remark) {
        Cancel_Remark = cancel_Remark;
    }

    public String getEat_Time() {
        return Eat_Time;
    }

    public void setEat_Time(String eat_Time) {
        Eat_Time = eat_Time;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public String getDistribution_User_ID() {
        return Distribution_User_ID;
    }

    public void setDistribution_User_ID(String distribution_User_ID) {
        Distribution_User_ID = distribution_User_ID;
    }

    public String getDistribution_User_Phone() {
        return Distribution_User_Phone;
    }

    public void setDistribution_User_Phone(String distribution_User_Phone) {
        Distribution_User_Phone = distribution_User_Phone;
    }

    public int getIsCommented() {
        return IsCommented;
    }

    public void setIsCommented(int isCommented) {
        IsCommented = isCommented;
    }

    /**
     * Here the parameter has the same name as the field, so this. is what makes the assignment
     * reach the field.
     */
    public void setSigns(String Signs) {
        this.Signs = Signs;
    }
    public String getSigns() {
        return Signs;
    }
    public void setNameOfStore(String NameOfStore) {
        this.NameOfStore = NameOfStore;
    }

    public String getNameOfStore() {
        return NameOfStore;
    }

    public void setOrder_Title(String Order_Title) {
        this.Order_Title = Order_Title;
    }

    public String getOrder_Title() {
        return Order_Title;
    }

    public void setAmount_payable(String Amount_payable) {
        this.Amount_payable = Amount_payable;
    }

    public String getAmount_payable() {
        return Amount_payable;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getTel() {
        return Tel;
    }

    public int getNumber_Of_Personnel() {
        return Number_Of_Personnel;
    }

    public void setNumber_Of_Personnel(int number_Of_Personnel) {
        Number_Of_Personnel = number_Of_Personnel;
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

    public String getUser_ID() {
        return User_ID;
    }

    public void setUser_ID(String user_ID) {
        User_ID = user_ID;
    }

    public int getOrder_Status() {
        return Order_Status;
    }

    public void setOrder_Status(int order_Status) {
        Order_Status = order_Status;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOrder_Status_Title() {
        return Order_Status_Title;
    }

    public void setOrder_Status_Title(String order_Status_Title) {
        Order_Status_Title = order_Status_Title;
    }

    public int getEndTimeNum() {
        return EndTimeNum;
    }

    public void setEndTimeNum(int endTimeNum) {
        EndTimeNum = endTimeNum;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getAmount_Paid() {
        return Amount_Paid;
    }

    public void setAmount_Paid(String amount_Paid) {
        Amount_Paid = amount_Paid;
    }
}
