/*
 * Describes one goods specification: id, goods id, goods number, size text, price, status,
 * recommend flag, creation time, company id and purchase price. Both prices are stored as strings.
 * Each field has a plain getter and setter, and the class is serializable.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 商品规格 bean
 */
public class SellerGoodSpec implements Serializable{

    /**
     * ID is an int key while GoodsID, its link to the goods, is a string, so the two are compared
     * differently.
     */
    private int ID;                 //主键
    private String GoodsID;         //外键--商品Id
    private String GoodsNum;        //商品编号
    private String GoodsSize;       //商品规格
    /**
     * Price is a string, so "9.90" and "9.9" are unequal as text even though they are equal as
     * numbers; parse it before comparing or adding.
     */
    private String Price;           //价格
    /**
     * Status is explicitly initialised to 0, which is the same as the int default, so an unset
     * spec reads as status 0.
     */
    private int Status = 0;            //上下架状态
    private int IsRecommend;        //是否推荐
    private String CreateTime;      //创建时间
    private String CompanyID;       //公司Id
    /**
     * purchase_price is also a string, and any margin such as Price minus purchase_price, for
     * example 12.00 − 8.50 = 3.50, requires parsing both values first.
     */
    private String purchase_price;  //进货价
    
    public String getPurchase_price() {
		return purchase_price;
	}

	public void setPurchase_price(String purchase_price) {
		this.purchase_price = purchase_price;
	}

	public void setID(int ID) {
        this.ID = ID;
    }
    public int getID() {
        return ID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }
    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsNum(String GoodsNum) {
        this.GoodsNum = GoodsNum;
    }
    public String getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsSize(String GoodsSize) {
        this.GoodsSize = GoodsSize;
    }
    public String getGoodsSize() {
        return GoodsSize;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
    public String getPrice() {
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
}
