/*
 * Describes one cart line: a SKUID with its name, image, size, unit price, quantity and packing
 * charge, plus an InvalidCause string. Instances are filled through setters and read back
 * unchanged. No line total is computed here, so the caller must work out price times quantity.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class CartItemList implements Serializable{
    private String CompanyID;
    private int SKUID;
    private String GoodsName;
    private String GoodsImg;
    private String GoodsSize;
    private double CurrentPrice;
    /**
     * BuyQty is an int and CurrentPrice a double, so a caller computing 2 items at 12.5 gets 25.0.
     * Double arithmetic can still leave rounding residue for values such as 0.1.
     */
    private int BuyQty;
    private double PackingCharge;
    private String InvalidCause;

    public String getInvalidCause() {
        return InvalidCause;
    }

    public void setInvalidCause(String invalidCause) {
        InvalidCause = invalidCause;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public int getSKUID() {
        return SKUID;
    }

    public void setSKUID(int SKUID) {
        this.SKUID = SKUID;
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

    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        GoodsSize = goodsSize;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        CurrentPrice = currentPrice;
    }

    public int getBuyQty() {
        return BuyQty;
    }

    public void setBuyQty(int buyQty) {
        BuyQty = buyQty;
    }

    public double getPackingCharge() {
        return PackingCharge;
    }

    public void setPackingCharge(double packingCharge) {
        PackingCharge = packingCharge;
    }


    /**
     * InvalidCause is left out of this string. The string fields are wrapped in quotes while
     * CompanyID is not, so a null GoodsName prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "CartItemList{" +
                "CompanyID=" + CompanyID +
                ", SKUID=" + SKUID +
                ", GoodsName='" + GoodsName + '\'' +
                ", GoodsImg='" + GoodsImg + '\'' +
                ", GoodsSize='" + GoodsSize + '\'' +
                ", CurrentPrice=" + CurrentPrice +
                ", BuyQty=" + BuyQty +
                ", PackingCharge=" + PackingCharge +
                '}';
    }
}
