/*
 * Holds a store summary: company id, signs, store name and notice, a starting price and a delivery
 * fee as doubles, two int business flags, and lists of FullActivityList and SmallTypeList entries.
 * Accessors pass values through unchanged, both lists start null, and getters return the stored
 * list references rather than copies.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class CeoGoodBean implements Serializable{


    /**
     * CompanyID :
     * Signs : 123
     * NameOfStore : Ceo公司
     * MallNotice : 多的没法说
     * Startprice : 300
     * DeliveryFee : 10
     * IsBusinessHours : 0
     * FullActivityList : [{"ID":"1701","CompanyID":"1235454545453","MinimumAmount":100,"ActivityDiscount":10},{"ID":"1701","CompanyID":"1235454545453","MinimumAmount":100,"ActivityDiscount":10}]
     * SmallTypeList : [{"SmallTypeID":"0","SmallTypeName":"世界","CommodityList":[]}]
     */

    private String CompanyID;
    private String Signs;
    private String NameOfStore;
    private String MallNotice;
    /**
     * Startprice and DeliveryFee are doubles, so a sum such as 0.1 plus 0.2 may not come out
     * exact; this class does no rounding.
     */
    private double Startprice;
    private double DeliveryFee;
    /**
     * IsBusinessHours and IsBusiness are separate ints with their own accessors; neither is
     * computed from the other, and both read 0 until set.
     */
    private int IsBusinessHours;
    /**
     * These fields share their names with their element types; inside List<...> the name still
     * resolves to the class because a generic argument is read as a type, not a variable.
     */
    private List<FullActivityList> FullActivityList;
    private List<SmallTypeList> SmallTypeList;
    private int IsBusiness;

    public int getIsBusiness() {
        return IsBusiness;
    }

    public void setIsBusiness(int isBusiness) {
        IsBusiness = isBusiness;
    }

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


    public List<FullActivityList> getFullActivityList() {
        return FullActivityList;
    }

    public void setFullActivityList(List<FullActivityList> fullActivityList) {
        FullActivityList = fullActivityList;
    }

    public List<SmallTypeList> getSmallTypeList() {
        return SmallTypeList;
    }

    public void setSmallTypeList(List<SmallTypeList> smallTypeList) {
        SmallTypeList = smallTypeList;
    }

}
