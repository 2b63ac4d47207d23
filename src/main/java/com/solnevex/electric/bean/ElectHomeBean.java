/*
 * Serializable summary for the home screen: three BigDecimal totals and the list of per-room
 * ElectHomeItem records, with a toString for logging.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功 能: 首页总电量和剩余电量 <br>
 */

public class ElectHomeBean implements Serializable {

    private java.math.BigDecimal allcurrent_month_num;
    private java.math.BigDecimal allcurrent_num;
    private java.math.BigDecimal allresidual_num;
    /**
     * Null until set, so callers must treat a missing list separately from an empty one.
     */
    private List<ElectHomeItem> rooms_ammeter_list;

    public java.math.BigDecimal getAllcurrent_month_num() {
        return allcurrent_month_num;
    }

    public void setAllcurrent_month_num(java.math.BigDecimal allcurrent_month_num) {
        this.allcurrent_month_num = allcurrent_month_num;
    }

    public java.math.BigDecimal getAllcurrent_num() {
        return allcurrent_num;
    }

    public void setAllcurrent_num(java.math.BigDecimal allcurrent_num) {
        this.allcurrent_num = allcurrent_num;
    }

    public java.math.BigDecimal getAllresidual_num() {
        return allresidual_num;
    }

    public void setAllresidual_num(java.math.BigDecimal allresidual_num) {
        this.allresidual_num = allresidual_num;
    }

    public List<ElectHomeItem> getRooms_ammeter_list() {
        return rooms_ammeter_list;
    }

    public void setRooms_ammeter_list(List<ElectHomeItem> rooms_ammeter_list) {
        this.rooms_ammeter_list = rooms_ammeter_list;
    }

    @Override
    public String toString() {
        // Prints only allcurrent_num, allresidual_num and the room list, each room through
        // ElectHomeItem.toString, under the label ElecHomeBean; allcurrent_month_num is left out,
        // and a value of 12.5 shows as allcurrent_num='12.5'.
        return "ElecHomeBean{" +
                "allcurrent_num='" + allcurrent_num + '\'' +
                ", allresidual_num='" + allresidual_num + '\'' +
                ", rooms_ammeter_list=" + rooms_ammeter_list +
                '}';
    }
}
