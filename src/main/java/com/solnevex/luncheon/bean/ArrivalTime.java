/*
 * Holds a business date string and a list of time-point strings. Values are stored exactly as
 * passed, with no parsing, and the list is not copied.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class ArrivalTime implements Serializable{
   private String BusinessDate;
    private List<String> TimePointList;

    public String getBusinessDate() {
        return BusinessDate;
    }

    public void setBusinessDate(String businessDate) {
        BusinessDate = businessDate;
    }

    public List<String> getTimePointList() {
        return TimePointList;
    }

    public void setTimePointList(List<String> timePointList) {
        TimePointList = timePointList;
    }
}
