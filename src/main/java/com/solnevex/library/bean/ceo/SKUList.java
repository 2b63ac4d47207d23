/*
 * A Serializable value object for one goods row. It carries a goods name, several ids, size text,
 * two prices, stock and sold counts, an image string and a limit field. It also holds selection
 * state (selectNum, isCheck, isSelect) that callers set and read. Every member is a plain
 * accessor, and nothing here checks ranges or ties one field to another.
 */
package com.solnevex.library.bean.ceo;

import java.io.Serializable;

public class SKUList implements Serializable {
    private String GoodsName;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    private int ID;
    private int ProdID;
    private String CompanyID;
    private String GoodsSize;
    /**
     * Stored as an int rather than a boolean. It is 0 until set.
     */
    private int IsDiscountSKU;
    /**
     * Both prices are doubles that default to 0.0. Nothing here compares SalePrice with
     * CurrentPrice.
     */
    private double SalePrice;
    private double CurrentPrice;
    private int StockCount;
    private int SoldCount;
    /**
     * Defaults to 0. The setter accepts any int, including negatives or values above StockCount.
     */
    private int selectNum;
    /**
     * isCheck and isSelect are two separate flags. setCheck and setSelect each write only their
     * own flag.
     */
    private boolean isCheck;
    /**
     * A lower-case field behind getBigTypeID and setBigTypeID, unlike the capitalised fields
     * around it.
     */
    private int bigTypeID;
    private String GoodsImg;
    private boolean isSelect;

    /**
     * Stored as an int, 0 until set.
     */
    private int IsLimitCount;
    private int SmallTypeID;

    public int getSmallTypeID() {
        return SmallTypeID;
    }

    public void setSmallTypeID(int smallTypeID) {
        SmallTypeID = smallTypeID;
    }

    public int getIsLimitCount() {
        return IsLimitCount;
    }

    public void setIsLimitCount(int isLimitCount) {
        IsLimitCount = isLimitCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public int getBigTypeID() {

        return bigTypeID;
    }

    public void setBigTypeID(int bigTypeID) {
        this.bigTypeID = bigTypeID;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getProdID() {
        return ProdID;
    }

    public void setProdID(int prodID) {
        ProdID = prodID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        GoodsSize = goodsSize;
    }

    public int getIsDiscountSKU() {
        return IsDiscountSKU;
    }

    public void setIsDiscountSKU(int isDiscountSKU) {
        IsDiscountSKU = isDiscountSKU;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        CurrentPrice = currentPrice;
    }

    public int getStockCount() {
        return StockCount;
    }

    public void setStockCount(int stockCount) {
        StockCount = stockCount;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    public void setSoldCount(int soldCount) {
        SoldCount = soldCount;
    }

    /**
     * Prints the fields from ID through isCheck. It leaves out GoodsName, GoodsImg, bigTypeID,
     * SmallTypeID, IsLimitCount and isSelect, so two rows can print alike yet differ.
     */
    @Override
    public String toString() {
        return "SKUList{" +
                "ID=" + ID +
                ", ProdID=" + ProdID +
                ", CompanyID=" + CompanyID +
                ", GoodsSize='" + GoodsSize + '\'' +
                ", IsDiscountSKU=" + IsDiscountSKU +
                ", SalePrice=" + SalePrice +
                ", CurrentPrice=" + CurrentPrice +
                ", StockCount=" + StockCount +
                ", SoldCount=" + SoldCount +
                ", selectNum=" + selectNum +
                ", isCheck=" + isCheck +
                '}';
    }
}
