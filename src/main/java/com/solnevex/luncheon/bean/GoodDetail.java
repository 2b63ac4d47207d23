/*
 * Holds one goods record with its counts, type ids, charges, image and attachment strings, and a
 * list of SKUList entries from the library package. Values are stored as given. SKUCount,
 * AllSKUSoldCount and MinPrice are separate fields, and nothing here derives them from the SKU
 * list, so they can disagree with it unless the producer keeps them in step.
 */
package com.solnevex.luncheon.bean;

import com.solnevex.library.bean.ceo.SKUList;

import java.io.Serializable;
import java.util.List;

public class GoodDetail implements Serializable {
    private String CompanyID;
    private int AllSKUSoldCount;
    private int ID;
    private String GoodsName;
    private int SmallTypeID;
    private int BigTypeID;
    /**
     * HomeBuyNum and PackingCharge are doubles here, while GoodItem declares the same names as
     * int. Copying from this class into a GoodItem needs an explicit cast, which drops the
     * fraction, so 1.5 becomes 1.
     */
    private double HomeBuyNum;
    private double PackingCharge;
    private String GoodsImg;
    private String GoodsAttachment;
    private String Remark;
    private int IsDel;
    private String CreateTime;
    private int SKUCount;
    /**
     * MinPrice is an int, unlike the BigDecimal prices in GoodItem and FoodSpecifications, so it
     * cannot hold a fractional price.
     */
    private int MinPrice;
    /**
     * Inside this class, the name SKUList means this field in an expression but the imported type
     * in a type position. Generic arguments such as List<SKUList> therefore still name the element
     * type.
     */
    private List<SKUList> SKUList;

    public int getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(int minPrice) {
        MinPrice = minPrice;
    }

    public int getSKUCount() {
        return SKUCount;
    }

    public void setSKUCount(int SKUCount) {
        this.SKUCount = SKUCount;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public int getAllSKUSoldCount() {
        return AllSKUSoldCount;
    }

    public void setAllSKUSoldCount(int allSKUSoldCount) {
        AllSKUSoldCount = allSKUSoldCount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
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

    public double getHomeBuyNum() {
        return HomeBuyNum;
    }

    public void setHomeBuyNum(double homeBuyNum) {
        HomeBuyNum = homeBuyNum;
    }

    public double getPackingCharge() {
        return PackingCharge;
    }

    public void setPackingCharge(double packingCharge) {
        PackingCharge = packingCharge;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public String getGoodsAttachment() {
        return GoodsAttachment;
    }

    public void setGoodsAttachment(String goodsAttachment) {
        GoodsAttachment = goodsAttachment;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int isDel) {
        IsDel = isDel;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public java.util.List<SKUList> getSKUList() {
        return SKUList;
    }

    public void setSKUList(java.util.List<SKUList> SKUList) {
        this.SKUList = SKUList;
    }

}
