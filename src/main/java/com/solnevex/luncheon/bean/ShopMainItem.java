/*
 * Carries a shorter shop record together with that shop's goods and full-reduction activities. It
 * is a serializable bean of plain fields with getters and setters and no other logic.
 */
package com.solnevex.luncheon.bean;

import com.solnevex.library.bean.StoreGood;

import java.io.Serializable;
import java.util.List;

/**
 * Shares several field names with ShopInfo but is a separate type; nothing here copies values
 * between the two.
 */
public class ShopMainItem implements Serializable {
    private int ID;
    private String CompanyID;
    private String Signs;
    private String NameOfStore;
    private double Startprice;
    private double DeliveryFee;
    private int IsBusinessHours;
    /**
     * Elements use the shared library's StoreGood type. The getter returns the stored list itself,
     * so edits made through it change this item.
     */
    private List<StoreGood> GoodsList;
    private List<FullActItem> FullActList;

    public List<StoreGood> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<StoreGood> goodsList) {
        GoodsList = goodsList;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setSigns(String Signs) {
        this.Signs = Signs;
    }

    public String getSigns() {
        return Signs;
    }

    public void setNameOfStore(String NameOfStore) {
        this.NameOfStore = NameOfStore;
    }

    public String getNameOfStore() {
        return NameOfStore;
    }

    /**
     * Takes only a double, unlike ShopInfo, which also has an int overload. An int argument still
     * widens, so 15 is stored as 15.0.
     */
    public void setStartprice(double Startprice) {
        this.Startprice = Startprice;
    }

    public double getStartprice() {
        return Startprice;
    }

    public void setDeliveryFee(double DeliveryFee) {
        this.DeliveryFee = DeliveryFee;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public void setIsBusinessHours(int IsBusinessHours) {
        this.IsBusinessHours = IsBusinessHours;
    }

    public int getIsBusinessHours() {
        return IsBusinessHours;
    }


    public void setFullActList(List<FullActItem> FullActList) {
        this.FullActList = FullActList;
    }

    public List<FullActItem> getFullActList() {
        return FullActList;
    }
}
