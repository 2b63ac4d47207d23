/*
 * A schedule entry holding an id plus business time spans and week days. Each of the last two is
 * kept both as a raw string and as a list: TimeList holds SellerTimeList entries and WeekDayList
 * holds strings. Setting one form never updates the other, so a caller that fills both must keep
 * them consistent.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerSchedulerList implements Serializable {
	private  int  SchedulerID;
	private String BuisnessTimeSpans;
	private  List<SellerTimeList> TimeList;
	private String BusinessWeekDays;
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
	public List<SellerTimeList> getTimeList() {
		return TimeList;
	}
	/**
	 * Keeps the caller's list reference, so later changes to that list show through getTimeList.
	 */
	public void setTimeList(List<SellerTimeList> timeList) {
		TimeList = timeList;
	}
	public void setBusinessWeekDays(String BusinessWeekDays) {
		this.BusinessWeekDays = BusinessWeekDays;
	}
	public String getBusinessWeekDays() {
		return BusinessWeekDays;
	}
	/**
	 * Like TimeList, the week-day list is stored apart from BusinessWeekDays, and no code splits
	 * or joins the two.
	 */
	public void setWeekDayList(List<String> WeekDayList) {
		this.WeekDayList = WeekDayList;
	}
	public List<String> getWeekDayList() {
		return WeekDayList;
	}
}
