/*
 * Holds one shop's record as a serializable bean: where it belongs (park and company), its status
 * flags, its display text, its delivery range, start price and delivery fee, its creation time,
 * and lists of full-reduction activities and scheduler entries. Every member is a plain field that
 * is read and written only through getters and setters. There is no validation, default value or
 * derived value, so any field never set stays null for references and zero for numbers.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers only this class's own fields. Serializing an instance succeeds only if both
 * list fields hold serializable list objects whose elements are serializable too.
 */
public class ShopInfo implements Serializable {
    private int ID;
    private String ParkID;// 园区ID
    private String CompanyID;// 公司ID
    private int MallType;
    private int IsBusiness;// 营业状态
    private String Signs;// 商铺标签
    private String NameOfStore;// 商铺名称
    private String Mall_Address;// 商铺地址
    private String Tel;// 电话
    private String Environment;// 环境展示
    private int OrderStyle;// 订单类型
    private String MallNotice;// 商铺公告
    private String MallRemark;// 商铺简介
    /**
     * Stored as a double; no unit or bound is checked here.
     */
    private double Distribution_scope;// 配送范围
    private String BusinessHours;// 营业时间
    private double Startprice;// 起送价
    private double DeliveryFee;// 配送费
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String CreateTime; //创建时间
    /**
     * This integer flag is separate from IsBusiness and from the BusinessHours text. Nothing here
     * computes one from the others, so each must be set on its own.
     */
    private int IsBusinessHours;
    /**
     * The getter and setter pass the list reference itself, so changes a caller makes to the
     * returned list change this shop's list.
     */
    private List<FullActItem> FullActList;//满减活动
    public int getIsBusinessHours() {
        return IsBusinessHours;
    }
    public void setIsBusinessHours(int isBusinessHours) {
        IsBusinessHours = isBusinessHours;
    }
    public List<FullActItem> getFullActList() {
        return FullActList;
    }
    public void setFullActList(List<FullActItem> fullActList) {
        FullActList = fullActList;
    }
    /**
     * Stays null until setShedulerList is called; its accessors sit at the end of the class.
     */
    private List<SchedulerList> ShedulerList;

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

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

    public void setIsBusiness(int IsBusiness) {
        this.IsBusiness = IsBusiness;
    }

    public int getIsBusiness() {
        return IsBusiness;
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

    public void setMall_Address(String Mall_Address) {
        this.Mall_Address = Mall_Address;
    }

    public String getMall_Address() {
        return Mall_Address;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getTel() {
        return Tel;
    }

    public void setEnvironment(String Environment) {
        this.Environment = Environment;
    }

    public String getEnvironment() {
        return Environment;
    }

    public void setOrderStyle(int OrderStyle) {
        this.OrderStyle = OrderStyle;
    }

    public int getOrderStyle() {
        return OrderStyle;
    }

    public void setMallNotice(String MallNotice) {
        this.MallNotice = MallNotice;
    }

    public String getMallNotice() {
        return MallNotice;
    }

    public void setMallRemark(String MallRemark) {
        this.MallRemark = MallRemark;
    }

    public String getMallRemark() {
        return MallRemark;
    }

    public void setDistribution_scope(double Distribution_scope) {
        this.Distribution_scope = Distribution_scope;
    }

    public double getDistribution_scope() {
        return Distribution_scope;
    }

    public void setBusinessHours(String BusinessHours) {
        this.BusinessHours = BusinessHours;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    /**
     * This overload takes an int, which widens to double, so setDeliveryFee(5) stores 5.0. Java
     * picks this version for int arguments and the double version below for double arguments; both
     * write the same field.
     */
    public void setDeliveryFee(int DeliveryFee) {
        this.DeliveryFee = DeliveryFee;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public double getStartprice() {
        return Startprice;
    }

    public void setStartprice(double startprice) {
        Startprice = startprice;
    }

    /**
     * Same widening as the int fee setter: setStartprice(20) stores 20.0 in the one Startprice
     * field.
     */
    public void setStartprice(int Startprice) {
        this.Startprice = Startprice;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public List<SchedulerList> getShedulerList() {
        return ShedulerList;
    }

    public void setShedulerList(List<SchedulerList> shedulerList) {
        ShedulerList = shedulerList;
    }
}
