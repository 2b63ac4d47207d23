/*
 * All fields except selected are set only by the constructor, which stores them without checking
 * that they agree with each other.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 按时段预约的日期条上的一天：月（1-12）、年、日、当月天数、星期（0 周日 … 6 周六）和当天的日期；
 * selected 为选中标记（0 未选中）。可序列化，随 "monthDescriptor" 传给 OrderConfirmActivity。
 */
public class MonthDescriptor implements Serializable {

    private int month;
    private int year;
    private int day;
    private int maxDayOfMonth;
    private int dow;
    private Date date;
    private int selected;

    public MonthDescriptor(int month, int year, int day, int maxDayOfMonth, int dow, Date date) {
        this.month = month;
        this.year = year;
        this.day = day;
        this.maxDayOfMonth = maxDayOfMonth;
        this.dow = dow;
        // Stores the caller's Date object itself, so later changes to that object show through
        // getDate.
        this.date = date;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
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

    /**
     * selected starts at 0 and changes only through this setter.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
