/*
 * Holds one snapshot of shop figures keyed by a park ID, a company ID and a mall type. Money
 * totals and rates are doubles, and order and user counts are ints. Each field has a plain getter
 * and setter that stores or returns the value exactly as given, with no checks and no derived
 * values, so an instance is filled field by field and then read back. It implements Serializable,
 * so a filled instance can be written with Java serialization, for example as an Intent or Bundle
 * extra.
 */
package com.solnevex.seller.bean.admin;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every number at 0 and both
 * IDs null until a setter runs. A stored zero therefore cannot be told apart from a figure that
 * was never set.
 */
public class CEOShopData  implements Serializable {

    private String ParkID;
    private String CompanyID;
    /**
     * Stored as a bare int; no set of allowed values is defined or checked here.
     */
    private int MallType;
    /**
     * Three separate turnover totals are kept. None is computed from the others or from the order
     * counts, so they agree only if whoever calls the setters makes them agree.
     */
    private double TodayTurnover;
    private double OnlineToTalTurnover;
    private int TWaitingFinishOrderCount;
    private int TOrderCount;
    private int TValidOrderCount;
    private int TUserCount;
    /**
     * Both rates are plain doubles with no scale fixed here, so whether 0.25 or 25 stands for a
     * quarter is left to whoever sets and reads them.
     */
    private double OrderConversionRate;
    private double RepeatPurchaseTate;
    private double ToTalTurnover;
    private int TCancelDinnerOrderCount;
    private int TCancelSeatOrderCount;
    private int TDinnerOrderCount;
    private int TSeatOrderCount;

    public void setParkID(String ParkID) {
        this.ParkID = ParkID;
    }

    public String getParkID() {
        return ParkID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setMallType(int MallType) {
        this.MallType = MallType;
    }

    public int getMallType() {
        return MallType;
    }

    public void setTodayTurnover(double TodayTurnover) {
        this.TodayTurnover = TodayTurnover;
    }

    public double getTodayTurnover() {
        return TodayTurnover;
    }

    public void setTWaitingFinishOrderCount(int TWaitingFinishOrderCount) {
        this.TWaitingFinishOrderCount = TWaitingFinishOrderCount;
    }

    public int getTWaitingFinishOrderCount() {
        return TWaitingFinishOrderCount;
    }

    public double getOnlineToTalTurnover() {
        return OnlineToTalTurnover;
    }

    public void setOnlineToTalTurnover(double onlineToTalTurnover) {
        OnlineToTalTurnover = onlineToTalTurnover;
    }

    public double getToTalTurnover() {
        return ToTalTurnover;
    }

    public void setToTalTurnover(double toTalTurnover) {
        ToTalTurnover = toTalTurnover;
    }

    public int getTOrderCount() {
        return TOrderCount;
    }

    public void setTOrderCount(int TOrderCount) {
        this.TOrderCount = TOrderCount;
    }

    public int getTValidOrderCount() {
        return TValidOrderCount;
    }

    public void setTValidOrderCount(int TValidOrderCount) {
        this.TValidOrderCount = TValidOrderCount;
    }

    public int getTUserCount() {
        return TUserCount;
    }

    public void setTUserCount(int TUserCount) {
        this.TUserCount = TUserCount;
    }

    public double getOrderConversionRate() {
        return OrderConversionRate;
    }

    public void setOrderConversionRate(double orderConversionRate) {
        OrderConversionRate = orderConversionRate;
    }

    public double getRepeatPurchaseTate() {
        return RepeatPurchaseTate;
    }

    public void setRepeatPurchaseTate(double repeatPurchaseTate) {
        RepeatPurchaseTate = repeatPurchaseTate;
    }

    public int getTDinnerOrderCount() {
        return TDinnerOrderCount;
    }

    public void setTDinnerOrderCount(int TDinnerOrderCount) {
        this.TDinnerOrderCount = TDinnerOrderCount;
    }

    public int getTSeatOrderCount() {
        return TSeatOrderCount;
    }

    public void setTSeatOrderCount(int TSeatOrderCount) {
        this.TSeatOrderCount = TSeatOrderCount;
    }

    public int getTCancelDinnerOrderCount() {
        return TCancelDinnerOrderCount;
    }

    public void setTCancelDinnerOrderCount(int TCancelDinnerOrderCount) {
        this.TCancelDinnerOrderCount = TCancelDinnerOrderCount;
    }

    public int getTCancelSeatOrderCount() {
        return TCancelSeatOrderCount;
    }

    public void setTCancelSeatOrderCount(int TCancelSeatOrderCount) {
        this.TCancelSeatOrderCount = TCancelSeatOrderCount;
    }
}
