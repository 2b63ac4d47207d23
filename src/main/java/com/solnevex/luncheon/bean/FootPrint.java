/*
 * Carries one record's title, company name, personnel count, eat time and three integer codes.
 * Every value is stored and returned unchanged, with no validation.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class FootPrint implements Serializable{
    private String PositionalTitle;
    private String CompanyName;
    /**
     * The personnel count and eat time are kept as strings, so any arithmetic or time comparison
     * must parse them first. A malformed value is not rejected here.
     */
    private String Number_Of_Personnel;
    private String Eat_Time;
    /**
     * Order_Status, FootType and OrderType are plain ints. Their allowed values are not checked,
     * and an unset one reads 0.
     */
    private int Order_Status;
    private int FootType;
    private int OrderType;

    public int getFootType() {
        return FootType;
    }

    public void setFootType(int footType) {
        FootType = footType;
    }

    public String getPositionalTitle() {
        return PositionalTitle;
    }

    public void setPositionalTitle(String positionalTitle) {
        PositionalTitle = positionalTitle;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getNumber_Of_Personnel() {
        return Number_Of_Personnel;
    }

    public void setNumber_Of_Personnel(String number_Of_Personnel) {
        Number_Of_Personnel = number_Of_Personnel;
    }

    public String getEat_Time() {
        return Eat_Time;
    }

    public void setEat_Time(String eat_Time) {
        Eat_Time = eat_Time;
    }

    public int getOrder_Status() {
        return Order_Status;
    }

    public void setOrder_Status(int order_Status) {
        Order_Status = order_Status;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }
}
