/*
 * A Serializable value object for one store. It holds identity and text fields, two doubles, an
 * int flag and two nested lists. The BigTypeList list leads on to SmallTypeList items, so one
 * StoreBean can carry a whole two-level category tree along with its FullActivityList entries.
 * Each member is a plain accessor, and the lists have no default, so they stay null until set.
 */
package com.solnevex.library.bean.ceo;

import com.solnevex.library.bean.FullActivityList;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {
    private String CompanyID;
    private String Signs;
    private String NameOfStore;
    private String MallNotice;
    /**
     * Startprice and DeliveryFee are doubles that default to 0.0. Nothing here relates one to the
     * other.
     */
    private double Startprice;
    private double DeliveryFee;
    /**
     * Kept as an int code rather than a boolean. It is 0 until set.
     */
    private int IsBusinessHours;
    /**
     * These fields share names with their element types. In the List<> arguments Java resolves the
     * name to the class, and elsewhere to the field.
     */
    private List<FullActivityList> FullActivityList;
    private List<BigTypeList> BigTypeList;

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getSigns() {
        return Signs;
    }

    public void setSigns(String signs) {
        Signs = signs;
    }

    public String getNameOfStore() {
        return NameOfStore;
    }

    public void setNameOfStore(String nameOfStore) {
        NameOfStore = nameOfStore;
    }

    public String getMallNotice() {
        return MallNotice;
    }

    public void setMallNotice(String mallNotice) {
        MallNotice = mallNotice;
    }

    public double getStartprice() {
        return Startprice;
    }

    public void setStartprice(double startprice) {
        Startprice = startprice;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public int getIsBusinessHours() {
        return IsBusinessHours;
    }

    public void setIsBusinessHours(int isBusinessHours) {
        IsBusinessHours = isBusinessHours;
    }

    /**
     * Returns the stored list reference as is, or null if it was never set. Edits through it
     * change this store's state.
     */
    public List<FullActivityList> getFullActivityList() {
        return FullActivityList;
    }

    public void setFullActivityList(List<FullActivityList> fullActivityList) {
        FullActivityList = fullActivityList;
    }

    public List<BigTypeList> getBigTypeList() {
        return BigTypeList;
    }

    public void setBigTypeList(List<BigTypeList> bigTypeList) {
        BigTypeList = bigTypeList;
    }
}
