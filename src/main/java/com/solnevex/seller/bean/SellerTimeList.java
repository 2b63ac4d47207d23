/*
 * Two String fields with plain getters and setters. The "" defaults mean a new instance never
 * returns null from its getters, unless a setter is given null.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 营业时段
 * <p>
 * One business period of a schedule (SellerSchedulerList.TimeList), times as HH:mm. A new period
 * starts blank (""), so its row shows empty and saving asks for both times.
 */
public class SellerTimeList implements Serializable {
    private String StartTime = "";
    private String EndTime = "";

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }
}
