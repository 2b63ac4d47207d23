/*
 * Describes one goods line within a seller order and is the element type of the list
 * SellerOrderDetail carries. It is a flat set of fields with a getter and setter for each. Nothing
 * is derived, so a total such as the subtotal is only what its setter was given. Unset ints read
 * as 0 and unset strings as null.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 卖家端 订单详情 对应每个订单商品的属性
 * 
 */
public class SellerOrderDetailItem implements Serializable {

	private int Order_DetailsID;
	private int Order_ID;
	private int Goods_ID;
	private String GoodsName;
	private int BigTypeID;
	private int SmallTypeID;
	/**
	 * A count separate from BuyNum and GoodsNum; the three are set independently and none is
	 * checked against the others.
	 */
	private int HomeBuyNum;
	private String GoodsImg;
	private String GoodsAttachment;
	private String GoodsRemark;
	/**
	 * The size is held both as a numeric id and as a text label, stored apart and never
	 * cross-checked.
	 */
	private int Goods_Size_ID;
	private String GoodsSize;
	private int GoodsNum;				// 商品数量
	/**
	 * The price is text while Packing_Fee and Goods_Subtotal are ints, so arithmetic that mixes
	 * them must parse the price first.
	 */
	private String Price;				// 商品价格
	private int Packing_Fee;
	private int BuyNum;					// 购买数量
	/**
	 * Not recomputed from price and quantity: a subtotal of 30 stays 30 even if BuyNum later
	 * changes from 3 to 4.
	 */
	private int Goods_Subtotal;			// 商品小计
	private String CreateTime;			// 创建时间

	public void setOrder_DetailsID(int Order_DetailsID) {
		this.Order_DetailsID = Order_DetailsID;
	}

	public int getOrder_DetailsID() {
		return Order_DetailsID;
	}

	public void setOrder_ID(int Order_ID) {
		this.Order_ID = Order_ID;
	}

	public int getOrder_ID() {
		return Order_ID;
	}

	public void setGoods_ID(int Goods_ID) {
		this.Goods_ID = Goods_ID;
	}

	public int getGoods_ID() {
		return Goods_ID;
	}

	public void setGoodsName(String GoodsName) {
		this.GoodsName = GoodsName;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setBigTypeID(int BigTypeID) {
		this.BigTypeID = BigTypeID;
	}

	public int getBigTypeID() {
		return BigTypeID;
	}

	public void setSmallTypeID(int SmallTypeID) {
		this.SmallTypeID = SmallTypeID;
	}

	public int getSmallTypeID() {
		return SmallTypeID;
	}

	public void setHomeBuyNum(int HomeBuyNum) {
		this.HomeBuyNum = HomeBuyNum;
	}

	public int getHomeBuyNum() {
		return HomeBuyNum;
	}

	public void setGoodsImg(String GoodsImg) {
		this.GoodsImg = GoodsImg;
	}

	public String getGoodsImg() {
		return GoodsImg;
	}

	public void setGoodsAttachment(String GoodsAttachment) {
		this.GoodsAttachment = GoodsAttachment;
	}

	public String getGoodsAttachment() {
		return GoodsAttachment;
	}

	public void setGoodsRemark(String GoodsRemark) {
		this.GoodsRemark = GoodsRemark;
	}

	public String getGoodsRemark() {
		return GoodsRemark;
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

	public void setGoodsNum(int GoodsNum) {
		this.GoodsNum = GoodsNum;
	}

	public int getGoodsNum() {
		return GoodsNum;
	}

	public void setPrice(String Price) {
		this.Price = Price;
	}

	public String getPrice() {
		return Price;
	}

	public void setPacking_Fee(int Packing_Fee) {
		this.Packing_Fee = Packing_Fee;
	}

	public int getPacking_Fee() {
		return Packing_Fee;
	}

	public void setBuyNum(int BuyNum) {
		this.BuyNum = BuyNum;
	}

	public int getBuyNum() {
		return BuyNum;
	}

	public void setGoods_Subtotal(int Goods_Subtotal) {
		this.Goods_Subtotal = Goods_Subtotal;
	}

	public int getGoods_Subtotal() {
		return Goods_Subtotal;
	}

	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}

	public String getCreateTime() {
		return CreateTime;
	}

}
