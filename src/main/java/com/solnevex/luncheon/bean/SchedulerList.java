/*
 * Holds one schedule entry: an int id, two Strings of business time spans and week days, and lists
 * of TimeList objects and week-day Strings, all stored and returned unchanged.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class SchedulerList implements Serializable {

    private int SchedulerID;
    /**
     * The String fields and the lists are set separately, and nothing here keeps them in
     * agreement, so changing BusinessWeekDays leaves WeekDayList as it was.
     */
    private String BuisnessTimeSpans;
    private String BusinessWeekDays;
    private List<TimeList> TimeList;
    private List<String> WeekDayList;

    public void setSchedulerID(int SchedulerID) {
        this.SchedulerID = SchedulerID;
    }

    public int getSchedulerID() {
        return SchedulerID;
    }

    public void setBuisnessTimeSpans(String BuisnessTimeSpans) {
        this.BuisnessTimeSpans = BuisnessTimeSpans;
    }

    public String getBuisnessTimeSpans() {
        return BuisnessTimeSpans;
    }

    public void setTimeList(List<TimeList> TimeList) {
        this.TimeList = TimeList;
    }

    public List<TimeList> getTimeList() {
        return TimeList;
    }

    public void setBusinessWeekDays(String BusinessWeekDays) {
        this.BusinessWeekDays = BusinessWeekDays;
    }

    public String getBusinessWeekDays() {
        return BusinessWeekDays;
    }

    public void setWeekDayList(List<String> WeekDayList) {
        this.WeekDayList = WeekDayList;
    }

    public List<String> getWeekDayList() {
        return WeekDayList;
    }

}
