/*
 * Groups one cart's amounts, coordinates and item lists into a single serializable value object
 * whose setters store values unchanged and whose getters return them. Valid and invalid items
 * share the CartItemList element type, so one item class describes both, and the supported pay
 * types are held as a list of PayType. Nothing here computes a total: OrderAmount and the fee
 * fields are independent doubles that whoever builds the object must fill in.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class CarBean implements Serializable{
    private String CompanyID;
    /**
     * Coordinates and the scope value are raw doubles with no range check, and an unset field
     * reads 0.0, not null.
     */
    private double Latitude;
    private double Longtitude;
    private double DistributionScope;
    private double TotoalPackingCharge;
    private double DeliveryFee;
    private double DerateAmount;
    private double OrderAmount;
    /**
     * Lists are stored by reference: the setter keeps the caller's list, so changing that list
     * later changes what the getter returns. An unset list is null.
     */
    private List<CartItemList> CartItemList;
    private List<CartItemList> InvaliCartItemList;
    private String InvalidGoodsDesc;
    private List<PayType> SuppportedPayTypeList;

    public List<PayType> getSuppportedPayTypeList() {
        return SuppportedPayTypeList;
    }

    public void setSuppportedPayTypeList(List<PayType> suppportedPayTypeList) {
        SuppportedPayTypeList = suppportedPayTypeList;
    }

    public List<CartItemList> getInvaliCartItemList() {
        return InvaliCartItemList;
    }

    public void setInvaliCartItemList(List<CartItemList> invaliCartItemList) {
        InvaliCartItemList = invaliCartItemList;
    }

    public String getInvalidGoodsDesc() {
        return InvalidGoodsDesc;
    }

    public void setInvalidGoodsDesc(String invalidGoodsDesc) {
        InvalidGoodsDesc = invalidGoodsDesc;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongtitude() {
        return Longtitude;
    }

    public void setLongtitude(double longtitude) {
        Longtitude = longtitude;
    }

    public double getDistributionScope() {
        return DistributionScope;
    }

    public void setDistributionScope(double distributionScope) {
        DistributionScope = distributionScope;
    }

    public double getTotoalPackingCharge() {
        return TotoalPackingCharge;
    }

    public void setTotoalPackingCharge(double totoalPackingCharge) {
        TotoalPackingCharge = totoalPackingCharge;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public double getDerateAmount() {
        return DerateAmount;
    }

    public void setDerateAmount(double derateAmount) {
        DerateAmount = derateAmount;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        OrderAmount = orderAmount;
    }

    public List<CartItemList> getCartItemList() {
        return CartItemList;
    }

    public void setCartItemList(List<CartItemList> cartItemList) {
        CartItemList = cartItemList;
    }

    /**
     * The output covers the id, coordinates, amounts and CartItemList, whose elements print
     * through CartItemList.toString. The invalid list, its description and the pay types do not
     * appear in this string.
     */
    @Override
    public String toString() {
        return "CarBean{" +
                "CompanyID=" + CompanyID +
                ", Latitude=" + Latitude +
                ", Longtitude=" + Longtitude +
                ", DistributionScope=" + DistributionScope +
                ", TotoalPackingCharge=" + TotoalPackingCharge +
                ", DeliveryFee=" + DeliveryFee +
                ", DerateAmount=" + DerateAmount +
                ", OrderAmount=" + OrderAmount +
                ", CartItemList=" + CartItemList +
                '}';
    }
}
