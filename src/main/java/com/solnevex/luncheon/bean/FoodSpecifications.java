/*
 * Holds one size entry for a goods item: ids, size text, a BigDecimal price, status and recommend
 * ints, and a creation time. It also carries selectNum and isCheck, which start at 0 and false.
 * GoodItem keeps a list of these as its size list, and its toString prints each entry through this
 * class's toString.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class FoodSpecifications implements Serializable {

    private String GoodsImg;
    private String GoodsName;
    private int ID;
    private int GoodsID;
    /**
     * GoodsNum is a double even though one setter takes an int. Both overloads write this same
     * field, so reads always come back as double.
     */
    private double GoodsNum;
    private String GoodsSize;
    private BigDecimal Price;
    private int Status;
    private int IsRecommend;
    private String CreateTime;
    private String CompanyID;
    private int selectNum;
    private boolean isCheck;

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * The getter is named isCheck and the setter setCheck, so bean-style tools see this boolean
     * property as check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public FoodSpecifications() {
    }

    /**
     * Overload resolution picks this version only for double or float arguments. setGoodsNum(2.5)
     * stores 2.5, while setGoodsNum(3) binds to the int overload below and stores 3.0.
     */
    public void setGoodsNum(double GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setGoodsID(int GoodsID) {
        this.GoodsID = GoodsID;
    }

    public int getGoodsID() {
        return GoodsID;
    }

    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public double getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsSize(String GoodsSize) {
        this.GoodsSize = GoodsSize;
    }

    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setPrice(BigDecimal Price) {
        this.Price = Price;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    /**
     * GoodsImg and GoodsName are omitted from this string. Price prints via BigDecimal.toString,
     * so a price built from new BigDecimal("12.50") shows as 12.50 and an unset one as null.
     */
    @Override
    public String toString() {
        return "FoodSpecifications{" +
                "ID=" + ID +
                ", GoodsID=" + GoodsID +
                ", GoodsNum=" + GoodsNum +
                ", GoodsSize='" + GoodsSize + '\'' +
                ", Price=" + Price +
                ", Status=" + Status +
                ", IsRecommend=" + IsRecommend +
                ", CreateTime='" + CreateTime + '\'' +
                ", CompanyID=" + CompanyID +
                ", selectNum=" + selectNum +
                ", isCheck=" + isCheck +
                '}';
    }
}
