/*
 * Describes one full-reduction promotion of a company: the spending threshold, the amount taken
 * off, where it applies, its status, its dates and two on/off flags. The commented block above the
 * fields gives each field's meaning and codes, and the class itself only stores and returns
 * values. Text fields that carry amounts and dates start as empty strings rather than null, while
 * the id, company and name start unset.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 优惠活动
 *
 */
public class SellerPromFullSalesList implements Serializable {
//    ID	优惠ID	Integer
//    CompanyID	商家Id	String
//    ActivityName	活动名称	String
//    LimitedAmount	限制消费	String
//    DerateAmount	满减额度	String
//    SupportType	参与类型	Integer	0：店铺 1：外卖
//    ActivityStatus	活动状态	Integer	提前预告 = -1，进行中 =0，结束则返回实际数字
//    CreatedTime	创建时间	String
//    StartDate	开始日期	String
//    EndDate	结束日期	String
//    IsSupportDiscount	是否支持优惠券	Integer	不支持优惠券为0，支持优惠券 为1
//    IsEnable	优惠状态 Integer	0：禁用 1：启用

    private int ID;
    private String CompanyID;
    private String ActivityName;
    /**
     * With these defaults a fresh object returns "" for amounts and dates, but a setter given null
     * still stores null.
     */
    private String LimitedAmount = "";
    private String DerateAmount = "";
    /**
     * Defaults to 0, which is the shop case in the codes above.
     */
    private int SupportType;
    /**
     * An int defaults to 0 and 0 means in progress, so an instance whose status was never set
     * reads as an ongoing activity.
     */
    private int ActivityStatus;//优惠活动状态  -1：提醒预告 0：进行中
    private String CreatedTime = "";
    private String StartDate = "";
    private String EndDate = "";
    /**
     * Both flags default to 0, which by the codes above means coupons are not supported and the
     * promotion is disabled.
     */
    private int IsSupportDiscount;
    private int IsEnable;

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setLimitedAmount(String LimitedAmount) {
        this.LimitedAmount = LimitedAmount;
    }

    public String getLimitedAmount() {
        return LimitedAmount;
    }

    public void setDerateAmount(String DerateAmount) {
        this.DerateAmount = DerateAmount;
    }

    public String getDerateAmount() {
        return DerateAmount;
    }

    public void setSupportType(int SupportType) {
        this.SupportType = SupportType;
    }

    public int getSupportType() {
        return SupportType;
    }

    public void setActivityStatus(int ActivityStatus) {
        this.ActivityStatus = ActivityStatus;
    }

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setIsSupportDiscount(int IsSupportDiscount) {
        this.IsSupportDiscount = IsSupportDiscount;
    }

    public int getIsSupportDiscount() {
        return IsSupportDiscount;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public int getIsEnable() {
        return IsEnable;
    }
}
