/*
 * Plain holder for a shop's profile text fields, each with a getter and setter and no logic.
 */
package com.solnevex.seller.view;

/**
 * Every field is a String with no defaults or checks, so a field that was never set reads as null.
 */
public class SellerShopInfo {

    /**
     * Signs : 标签
     * NameOfStore : 店铺名
     * Mall_Address : 店铺地址
     * Tel : 电话号码
     * Environment : 环境
     * MallNotice : 公告
     * MallRemark : 简介
     */

    private String Signs;
    private String NameOfStore;
    private String Mall_Address;
    private String Tel;
    private String Environment;
    private String MallNotice;
    private String MallRemark;
    /**
     * CompanyID has no entry in the field notes above; its setter takes a lower-camel parameter
     * but assigns this same field.
     */
    private String CompanyID;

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

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }
}
