/*
 * Holds one parking record's attributes as a plain serializable bean: entry and exit times,
 * equipment and operator, car and card identifiers, park name and code, a duration and several
 * money amounts. Each field has a getter and setter that store and return the value unchanged,
 * with no checks, conversion or derived values. Times are kept as strings, so any formatting or
 * parsing is left to whoever reads or writes them.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

public class ParkingRecordAttributes implements Serializable {

    /**
     * Kept as text rather than a date type, and nothing here checks its format; outTime is stored
     * the same way.
     */
    private String inTime;

    // 活动优惠
    private double hgMoney;

    /**
     * The money fields are primitive doubles, so an amount that was never set reads as 0.0 rather
     * than null.
     */
    private double ysMoney;

    // 结算金额
    private double ssMoney;

    private String outEquip;

    /**
     * Primitive int, so an unset duration reads as 0; the unit is not fixed anywhere in this
     * class.
     */
    private int parkingTime;

    private String carNo;

    private String parkName;

    private String outOperator;

    /**
     * Stored as one string; any list held inside it is not split or parsed here.
     */
    private String outPhotoUrlIds;

    private double yhMoney;

    private String inEquip;

    private String cardNo;

    private String outEventType;

    private String cardType;

    private String outTime;

    private String parkCode;

    /**
     * No equals, hashCode or toString is declared, so equals falls back to identity and two
     * records holding the same values are still unequal.
     */
    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public double getHgMoney() {
        return hgMoney;
    }

    public void setHgMoney(double hgMoney) {
        this.hgMoney = hgMoney;
    }

    public double getYsMoney() {
        return ysMoney;
    }

    public void setYsMoney(double ysMoney) {
        this.ysMoney = ysMoney;
    }

    public String getOutEventType() {
        return outEventType;
    }

    public void setOutEventType(String outEventType) {
        this.outEventType = outEventType;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getInEquip() {
        return inEquip;
    }

    public void setInEquip(String inEquip) {
        this.inEquip = inEquip;
    }

    public double getSsMoney() {
        return ssMoney;
    }

    public void setSsMoney(double ssMoney) {
        this.ssMoney = ssMoney;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public double getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(double yhMoney) {
        this.yhMoney = yhMoney;
    }

    public String getOutEquip() {
        return outEquip;
    }

    public void setOutEquip(String outEquip) {
        this.outEquip = outEquip;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(int parkingTime) {
        this.parkingTime = parkingTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getOutOperator() {
        return outOperator;
    }

    public void setOutOperator(String outOperator) {
        this.outOperator = outOperator;
    }

    public String getOutPhotoUrlIds() {
        return outPhotoUrlIds;
    }

    public void setOutPhotoUrlIds(String outPhotoUrlIds) {
        this.outPhotoUrlIds = outPhotoUrlIds;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }
}
