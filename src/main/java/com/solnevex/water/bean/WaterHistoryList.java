/*
 * One reading interval for a meter: an int id, the meter id, previous and current reading times as
 * strings, previous and current values as floats, and a cha value. Unlike the other beans here, it
 * does not implement Serializable.
 */
package com.solnevex.water.bean;

public class WaterHistoryList {

    private int ri_id;
    private String meter_id;
    /**
     * Held as given; nothing here checks it against read_value minus before_value.
     */
    private float cha;
    /**
     * Times stay strings; no parsing or ordering check happens here.
     */
    private String before_time;
    private String read_time;
    private float before_value;
    private float read_value;

    public int getRi_id() {
        return ri_id;
    }

    public void setRi_id(int ri_id) {
        this.ri_id = ri_id;
    }

    public String getMeter_id() {
        return meter_id;
    }

    public void setMeter_id(String meter_id) {
        this.meter_id = meter_id;
    }

    public String getBefore_time() {
        return before_time;
    }

    public void setBefore_time(String before_time) {
        this.before_time = before_time;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }
    public float getBefore_value() {
        return before_value;
    }

    public void setBefore_value(float before_value) {
        this.before_value = before_value;
    }
    public float getCha() {
        return cha;
    }

    public void setCha(float cha) {
        this.cha = cha;
    }
    public float getRead_value() {
        return read_value;
    }

    public void setRead_value(float read_value) {
        this.read_value = read_value;
    }
}
