/*
 * Describes one order line: goods name, image, size id and size text, price, quantity, and string
 * ids linking it back to the order and the goods. Each field is reached only through its getter
 * and setter. The class implements Serializable, so it can travel inside SellerCEOOrderDetail's
 * item list.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 买家订单详细  item  bean
 */
public class SellerCEOOrderDetailItem implements Serializable{

    private String GoodsName;
    private String GoodsImg;
    private int Goods_Size_ID;
    private String GoodsSize;
    /**
     * No line total is stored. Code that combines Price and BuyNum computes it itself, for example
     * 12.5 × 3 = 37.5, with the usual double rounding.
     */
    private double Price;
    private int BuyNum;
    /**
     * Order_ID and Goods_ID are strings while Goods_Size_ID is an int, so matching these against
     * other beans needs the matching type.
     */
    private String Order_ID;
    private String Goods_ID;

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }
    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsImg(String GoodsImg) {
        this.GoodsImg = GoodsImg;
    }
    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoods_Size_ID(int Goods_Size_ID) {
        this.Goods_Size_ID = Goods_Size_ID;
    }
    public int getGoods_Size_ID() {
        return Goods_Size_ID;
    }

    public void setGoodsSize(String GoodsSize) {
        this.GoodsSize = GoodsSize;
    }
    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }
    public double getPrice() {
        return Price;
    }

    public void setBuyNum(int BuyNum) {
        this.BuyNum = BuyNum;
    }
    public int getBuyNum() {
        return BuyNum;
    }

    public String getOrder_ID() {
        return Order_ID;
    }

    public void setOrder_ID(String order_ID) {
        Order_ID = order_ID;
    }

    public String getGoods_ID() {
        return Goods_ID;
    }

    public void setGoods_ID(String goods_ID) {
        Goods_ID = goods_ID;
    }
}
