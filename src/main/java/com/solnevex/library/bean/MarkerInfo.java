/*
 * Builds a map marker once with its position and name, which have no setters and so stay fixed,
 * then updates the space counts and the selection flag as data arrives.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 地图上的一个停车场标记：位置、名称、车位数与是否被选中。
 */
public class MarkerInfo implements Serializable {

    private double latitude;
    private double longitude;
    private String name;
    private String parkCode;
    /**
     * Reads 0 until setRestSpace is called, which looks the same as no free spaces.
     */
    private int restSpace;
    private int totalSpace;
    /**
     * Only this marker's flag; nothing here clears it on other markers, so keeping a single marker
     * selected is left to the caller.
     */
    private boolean click;

    public MarkerInfo(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public int getRestSpace() {
        return restSpace;
    }

    public void setRestSpace(int restSpace) {
        this.restSpace = restSpace;
    }

    public int getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(int totalSpace) {
        this.totalSpace = totalSpace;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
