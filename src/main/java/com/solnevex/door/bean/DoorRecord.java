/*
 * Serializable holder for one day string, which stays null until set.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

/**
 * 开门记录：day 为记录所属的日期，列表按它分组显示头部
 */
public class DoorRecord implements Serializable {
    private String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
