/*
 * Holds one goods entry as plain mutable properties: ids, name, image, counts, a price kept as
 * text, two type ids, a list of SKUList entries and a selection count. Each setter stores its
 * argument unchanged and each getter returns it unchanged, with no validation or derived values.
 */
package com.solnevex.library.bean;

import com.solnevex.library.bean.ceo.SKUList;

import java.io.Serializable;
import java.util.List;

public class StoreGood implements Serializable {

    private int ID;
    private String CompanyID;
    private String GoodsName;
    private String GoodsImg;
    private int SKUCount;
    private int AllSKUSoldCount;
    /**
     * Kept as a String, so nothing here parses or rounds it; callers comparing prices must convert
     * it themselves.
     */
    private String MinPrice;
    private int SmallTypeID;
    private int BigTypeID;
    /**
     * The setter keeps the caller's list reference and the getter hands that same reference back,
     * so changes made through either side show up in this object; it stays null until set.
     */
    private java.util.List<SKUList> SKUList;
    private int selectCount;
    private String SmallTypeName;

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter has the field's name, so this. is required; writing ID = ID would assign the
     * parameter to itself and leave the field at 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public int getSKUCount() {
        return SKUCount;
    }

    public void setSKUCount(int SKUCount) {
        this.SKUCount = SKUCount;
    }

    public int getAllSKUSoldCount() {
        return AllSKUSoldCount;
    }

    public void setAllSKUSoldCount(int allSKUSoldCount) {
        AllSKUSoldCount = allSKUSoldCount;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public int getSmallTypeID() {
        return SmallTypeID;
    }

    public void setSmallTypeID(int smallTypeID) {
        SmallTypeID = smallTypeID;
    }

    public int getBigTypeID() {
        return BigTypeID;
    }

    public void setBigTypeID(int bigTypeID) {
        BigTypeID = bigTypeID;
    }

    public java.util.List<com.solnevex.library.bean.ceo.SKUList> getSKUList() {
        return SKUList;
    }

    public void setSKUList(List<com.solnevex.library.bean.ceo.SKUList> SKUList) {
        this.SKUList = SKUList;
    }

    @Override
    public String toString() {
        // SmallTypeName is left out and CompanyID is printed without quotes; unset references
        // print as null, so a fresh instance begins StoreGood{ID=0, CompanyID=null,
        // GoodsName='null'.
        return "StoreGood{" +
                "ID=" + ID +
                ", CompanyID=" + CompanyID +
                ", GoodsName='" + GoodsName + '\'' +
                ", GoodsImg='" + GoodsImg + '\'' +
                ", SKUCount=" + SKUCount +
                ", AllSKUSoldCount=" + AllSKUSoldCount +
                ", MinPrice='" + MinPrice + '\'' +
                ", SmallTypeID=" + SmallTypeID +
                ", BigTypeID=" + BigTypeID +
                ", SKUList=" + SKUList +
                ", selectCount=" + selectCount +
                '}';
    }
}
