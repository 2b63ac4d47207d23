/*
 * Describes one activity record: an id, start and end dates, a limited amount and a derate amount,
 * int flags and codes, a name, a creation time and a company id. It does no calculation or date
 * handling; setters store values and getters return them, so callers must do any comparison of
 * amounts or dates.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class FullActItem implements Serializable{

    private int ID;
    /**
     * The dates and CreatedTime are strings. Ordering them as text matches time order only when
     * every value shares one fixed-width format with the largest unit first.
     */
    private String StartDate;
    private String EndDate;
    private int SupportType;
    /**
     * Both amounts are doubles, so a sum such as 0.1 plus 0.2 gives 0.30000000000000004. Compare
     * them with a tolerance when exact cents matter.
     */
    private double LimitedAmount;
    private double DerateAmount;
    /**
     * IsSupportDiscount, ActivityStatus and IsEnable are ints rather than booleans. Any int is
     * accepted, and an unset one reads 0.
     */
    private int IsSupportDiscount;
    private String ActivityName;
    private int ActivityStatus;
    private int IsEnable;
    private String CreatedTime;
    private String CompanyID;

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setDerateAmount(double DerateAmount) {
        this.DerateAmount = DerateAmount;
    }

    public double getDerateAmount() {
        return DerateAmount;
    }

    public void setIsSupportDiscount(int IsSupportDiscount) {
        this.IsSupportDiscount = IsSupportDiscount;
    }

    public int getIsSupportDiscount() {
        return IsSupportDiscount;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setLimitedAmount(double LimitedAmount) {
        this.LimitedAmount = LimitedAmount;
    }

    public double getLimitedAmount() {
        return LimitedAmount;
    }

    public void setActivityStatus(int ActivityStatus) {
        this.ActivityStatus = ActivityStatus;
    }

    public int getActivityStatus() {
        return ActivityStatus;
    }

    public void setSupportType(int SupportType) {
        this.SupportType = SupportType;
    }

    public int getSupportType() {
        return SupportType;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public int getIsEnable() {
        return IsEnable;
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
}
