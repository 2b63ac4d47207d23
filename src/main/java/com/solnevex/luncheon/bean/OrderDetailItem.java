/*
 * Holds one line of an order: the goods, its type and size ids, quantities, unit price, packing
 * fee, subtotal and creation time. Each value sits in a private field behind a getter and setter
 * that only store and return it, and instances can be serialized along with the OrderDetail that
 * lists them.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class OrderDetailItem implements Serializable{

    private int Order_DetailsID;
    /**
     * Order_ID is an int here while OrderDetail keeps its OrderID as a String, so linking an item
     * to its order means converting one side, for example comparing String.valueOf(getOrder_ID())
     * with the order's OrderID.
     */
    private int Order_ID;
    private int Goods_ID;
    private String GoodsName;
    private int BigTypeID;
    private int SmallTypeID;
    /**
     * Three quantity fields sit side by side (HomeBuyNum, GoodsNum and BuyNum), and the class
     * relates none of them, so code must pick the one it needs explicitly.
     */
    private int HomeBuyNum;
    private String GoodsImg;
    private String GoodsAttachment;
    private String GoodsRemark;
    /**
     * Goods_Size_ID and GoodsSize are set separately, and nothing here keeps the id and the text
     * matching.
     */
    private int Goods_Size_ID;
    private String GoodsSize;
    private int GoodsNum;
    /**
     * Goods_Subtotal is stored, not computed: with Price 12.5 and BuyNum 2, the subtotal stays at
     * whatever was set, 0.0 if never set, rather than becoming 25.0.
     */
    private double Price;
    private double Packing_Fee;
    private int BuyNum;
    private double Goods_Subtotal;
    private String CreateTime;

    public int getOrder_DetailsID() {
        return Order_DetailsID;
    }

    public void setOrder_DetailsID(int order_DetailsID) {
        Order_DetailsID = order_DetailsID;
    }

    public int getOrder_ID() {
        return Order_ID;
    }

    public void setOrder_ID(int order_ID) {
        Order_ID = order_ID;
    }

    public int getGoods_ID() {
        return Goods_ID;
    }

    public void setGoods_ID(int goods_ID) {
        Goods_ID = goods_ID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public int getBigTypeID() {
        return BigTypeID;
    }

    public void setBigTypeID(int bigTypeID) {
        BigTypeID = bigTypeID;
    }

    public int getSmallTypeID() {
        return SmallTypeID;
    }

    public void setSmallTypeID(int smallTypeID) {
        SmallTypeID = smallTypeID;
    }

    public int getHomeBuyNum() {
        return HomeBuyNum;
    }

    public void setHomeBuyNum(int homeBuyNum) {
        HomeBuyNum = homeBuyNum;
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

    public String getGoodsRemark() {
        return GoodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        GoodsRemark = goodsRemark;
    }

    public int getGoods_Size_ID() {
        return Goods_Size_ID;
    }

    public void setGoods_Size_ID(int goods_Size_ID) {
        Goods_Size_ID = goods_Size_ID;
    }

    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        GoodsSize = goodsSize;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        GoodsNum = goodsNum;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getPacking_Fee() {
        return Packing_Fee;
    }

    public void setPacking_Fee(double packing_Fee) {
        Packing_Fee = packing_Fee;
    }

    public int getBuyNum() {
        return BuyNum;
    }

    public void setBuyNum(int buyNum) {
        BuyNum = buyNum;
    }

    public double getGoods_Subtotal() {
        return Goods_Subtotal;
    }

    public void setGoods_Subtotal(double goods_Subtotal) {
        Goods_Subtotal = goods_Subtotal;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
