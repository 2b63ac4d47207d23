/*
 * Holds one date string, null until set; nothing here parses or checks its format.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

/**
 * 资源不可预约的一天（/api/SharedResources/GetItemUnavailable 的一项），date 为 yyyy-MM-dd。
 */
public class TimeNotavailable implements Serializable {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
