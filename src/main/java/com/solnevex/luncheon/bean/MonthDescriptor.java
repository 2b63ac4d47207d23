/*
 * Holds one day of the date strip as plain values. Only month, day, weekday and date have getters,
 * plus a setter for selected; year and maxDayOfMonth are stored but never read here.
 */
package com.solnevex.luncheon.bean;

import java.util.Date;

/**
 * 日期条上的一天：月（1-12）、年、日、当月天数、星期（0 周日 … 6 周六）和当天的日期；
 * selected 为选中标记（0 未选中）。无参构造的空项是日期条末尾的“其他日期”按钮。
 */
public class MonthDescriptor {

    private int month;
    private int year;
    private int day;
    private int maxDayOfMonth;
    private int dow;
    private Date date;
    private int selected;

    /**
     * The no-argument form leaves every number at 0 and date null, so getDate returns null for
     * that item.
     */
    public MonthDescriptor() {
    }

    public MonthDescriptor(int month, int year, int day, int maxDayOfMonth, int dow, Date date) {
        this.month = month;
        this.year = year;
        this.day = day;
        this.maxDayOfMonth = maxDayOfMonth;
        this.dow = dow;
        this.date = date;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getDow() {
        return dow;
    }

    public Date getDate() {
        return date;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
