/*
 * Carries one activity record whose fields mirror the capitalised keys of the sample inside the
 * class: name, company, two amounts, type and status codes, validity period and two int flags. It
 * is a plain mutable bean with a getter and setter per field, no constructor and no checks, so
 * unset fields read as 0, 0.0 or null.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class FullActivityList implements Serializable {


    /**
     * ID : 2
     * CompanyID : 沪1号
     * ActivityName : 沪1号第一波活动
     * LimitedAmount : 0.01
     * DerateAmount : 50
     * SupportType : 0
     * ActivityStatus : 1
     * CreatedTime : 2018-08-23 18:52:02
     * StartDate : 2018-08-23 00:00:00.000
     * EndDate : 2018-08-29 18:07:38.000
     * IsSupportDiscount : 1
     * IsEnable : 1
     */


    private int ID;
    private String CompanyID;
    private String ActivityName;
    /**
     * As doubles, amounts such as the sample's 0.01 are held as the nearest binary value, so exact
     * equality or summed totals may differ slightly.
     */
    private double LimitedAmount;
    private double DerateAmount;
    private int SupportType;
    private int ActivityStatus;
    /**
     * The sample shows CreatedTime without fractional seconds but StartDate and EndDate with them,
     * so a single date pattern would not parse all three strings.
     */
    private String CreatedTime;
    private String StartDate;
    private String EndDate;
    /**
     * Both flags are ints, not booleans, and any int is accepted.
     */
    private int IsSupportDiscount;
    private int IsEnable;

    public int getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this. is needed here; the other setters take
     * lowercase parameters and assign the field directly.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public double getLimitedAmount() {
        return LimitedAmount;
    }

    public void setLimitedAmount(double limitedAmount) {
        LimitedAmount = limitedAmount;
    }

    public double getDerateAmount() {
        return DerateAmount;
    }

    public void setDerateAmount(double derateAmount) {
        DerateAmount = derateAmount;
    }

    public int getSupportType() {
        return SupportType;
    }

    public void setSupportType(int supportType) {
        SupportType = supportType;
    }

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        ActivityStatus = activityStatus;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getIsSupportDiscount() {
        return IsSupportDiscount;
    }

    public void setIsSupportDiscount(int isSupportDiscount) {
        IsSupportDiscount = isSupportDiscount;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int isEnable) {
        IsEnable = isEnable;
    }
}
