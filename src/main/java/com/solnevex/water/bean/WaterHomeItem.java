/*
 * Serializable entry for one room: its int id, two address strings, and current remaining and
 * usage figures as BigDecimal.
 */
package com.solnevex.water.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class WaterHomeItem implements Serializable {

    /**
     * Both BigDecimal fields stay null until set, so display code must handle null.
     */
    private BigDecimal current_remain;
    private BigDecimal current_usage;
    /**
     * comaddress and room_address are separate strings; nothing here relates one to the other.
     */
    private String comaddress;
    private String room_address;
    private int room_id;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getComaddress() {
        return comaddress;
    }

    public void setComaddress(String comaddress) {
        this.comaddress = comaddress;
    }

    public String getRoom_address() {
        return room_address;
    }

    public void setRoom_address(String room_address) {
        this.room_address = room_address;
    }

    public BigDecimal getCurrent_remain() {
        return current_remain;
    }

    public void setCurrent_remain(BigDecimal current_remain) {
        this.current_remain = current_remain;
    }

    public BigDecimal getCurrent_usage() {
        return current_usage;
    }

    public void setCurrent_usage(BigDecimal current_usage) {
        this.current_usage = current_usage;
    }
}
