/*
 * Serializable holder for the booking request parameters: time length, over-length and money. All
 * three are stored as String, so any numeric parsing falls to the caller.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

/**
 * 描述：预约接口的参数
 *
 */

public class BookAttributes implements Serializable {


    /**
     * 预约时长
     */
    private String timeLength;

    /**
     * 超出预约时长
     */
    private String overExtenLength;

    /**
     * 金额
     */
    private String money;


    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    /**
     * Returns the over-length value exactly as it was set, or null if setOverExtenLength was never
     * called.
     */
    public String getOverExtenLength() {
        return overExtenLength;
    }

    public void setOverExtenLength(String overExtenLength) {
        this.overExtenLength = overExtenLength;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
