/*
 * Holds one flattened goods row that joins big-type, small-type, goods and size details with
 * price, stock and purchase figures. Every field is written and read through a plain accessor with
 * no validation and no derived values, so an instance reflects only what a caller put in. Int
 * fields read 0 and String fields read null until set.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerShopMgmtStatusItem implements Serializable{

	private int BigTypeID;
	private String BigTypeName;
	private String BigTypeImg;
	private String CompanyID;
	/**
	 * Both type serial numbers are ints here, whereas SellerShopMgmtTwoItem keeps its SerialNo as
	 * a String.
	 */
	private int bigtypeSerialNo;
	private int SmallTypeID;
	private String SmallTypeName;
	private int smalltypeSerialNo;
	private int GoodsID;
	private String GoodsName;
	/**
	 * PackingCharge is an int while Price and purchase_price are Strings, so a caller adding them
	 * together must convert one side first.
	 */
	private int PackingCharge; // 单品打包费
	private String GoodsImg;
	private String GoodsAttachment;
	private String Remark;
	private int IsDel;
	/**
	 * Both creation times are unparsed Strings, so their format is whatever the caller supplied;
	 * nothing here compares or orders them.
	 */
	private String shopping_goodsCreateTime;
	private int GoodsSizeID;
	private String GoodsSize;
	/**
	 * A row whose Status was never set reads 0, the off-shelf value, not on sale.
	 */
	private int Status;  // 商品状态(0:下架 1:上架-销售中)
	/**
	 * Left unset, this also reads 0, meaning not recommended.
	 */
	private int IsRecommend;   // 是否为推荐商品(0:否 1:是)
	private String shopping_goods_sizeCreateTime;
	/**
	 * HomeBuyNum and GoodsNum are independent ints; nothing here checks one against the other or
	 * keeps either non-negative.
	 */
	private int HomeBuyNum; // 用户已购数量
	private int GoodsNum;   // 商品库存数量
	/**
	 * Prices are kept as Strings and are never parsed or formatted in this class, so arithmetic or
	 * comparison must happen in the caller after conversion.
	 */
	private String Price;   // 商品价格(店面价)

	private String purchase_price;   // 商品价格(始发价)

	public String getPurchase_price() {
		return purchase_price;
	}



	public void setPurchase_price(String purchase_price) {
		this.purchase_price = purchase_price;
	}



	public void setBigTypeID(int BigTypeID) {
		this.BigTypeID = BigTypeID;
	}
	public int getBigTypeID() {
		return this.BigTypeID;
	}
	public void setBigTypeName(String BigTypeName) {
		this.BigTypeName = BigTypeName;
	}
	public String getBigTypeName() {
		return this.BigTypeName;
	}
	public void setBigTypeImg(String BigTypeImg) {
		this.BigTypeImg = BigTypeImg;
	}
	public String getBigTypeImg() {
		return this.BigTypeImg;
	}
	public void setCompanyID(String CompanyID) {
		this.CompanyID = CompanyID;
	}
	public String getCompanyID() {
		return this.CompanyID;
	}
	public void setBigtypeSerialNo(int bigtypeSerialNo) {
		this.bigtypeSerialNo = bigtypeSerialNo;
	}
	public int getBigtypeSerialNo() {
		return this.bigtypeSerialNo;
	}
	public void setSmallTypeID(int SmallTypeID) {
		this.SmallTypeID = SmallTypeID;
	}
	public int getSmallTypeID() {
		return this.SmallTypeID;
	}
	public void setSmallTypeName(String SmallTypeName) {
		this.SmallTypeName = SmallTypeName;
	}
	public String getSmallTypeName() {
		return this.SmallTypeName;
	}
	public void setSmalltypeSerialNo(int smalltypeSerialNo) {
		this.smalltypeSerialNo = smalltypeSerialNo;
	}
	public int getSmalltypeSerialNo() {
		return this.smalltypeSerialNo;
	}
	public void setGoodsID(int GoodsID) {
		this.GoodsID = GoodsID;
	}
	public int getGoodsID() {
		return this.GoodsID;
	}
	public void setGoodsName(String GoodsName) {
		this.GoodsName = GoodsName;
	}
	public String getGoodsName() {
		return this.GoodsName;
	}
	public void setPackingCharge(int PackingCharge) {
		this.PackingCharge = PackingCharge;
	}
	public int getPackingCharge() {
		return this.PackingCharge;
	}
	public void setGoodsImg(String GoodsImg) {
		this.GoodsImg = GoodsImg;
	}
	public String getGoodsImg() {
		return this.GoodsImg;
	}
	public void setGoodsAttachment(String GoodsAttachment) {
		this.GoodsAttachment = GoodsAttachment;
	}
	public String getGoodsAttachment() {
		return this.GoodsAttachment;
	}
	public void setRemark(String Remark) {
		this.Remark = Remark;
	}
	public String getRemark() {
		return this.Remark;
	}
	public void setIsDel(int IsDel) {
		this.IsDel = IsDel;
	}
	public int getIsDel() {
		return this.IsDel;
	}
	public void setShopping_goodsCreateTime(String shopping_goodsCreateTime) {
		this.shopping_goodsCreateTime = shopping_goodsCreateTime;
	}
	public String getShopping_goodsCreateTime() {
		return this.shopping_goodsCreateTime;
	}
	public void setGoodsSizeID(int GoodsSizeID) {
		this.GoodsSizeID = GoodsSizeID;
	}
	public int getGoodsSizeID() {
		return this.GoodsSizeID;
	}
	public void setGoodsSize(String GoodsSize) {
		this.GoodsSize = GoodsSize;
	}
	public String getGoodsSize() {
		return this.GoodsSize;
	}
	public void setStatus(int Status) {
		this.Status = Status;
	}
	public int getStatus() {
		return this.Status;
	}
	public void setIsRecommend(int IsRecommend) {
		this.IsRecommend = IsRecommend;
	}
	public int getIsRecommend() {
		return this.IsRecommend;
	}
	public void setShopping_goods_sizeCreateTime(String shopping_goods_sizeCreateTime) {
		this.shopping_goods_sizeCreateTime = shopping_goods_sizeCreateTime;
	}
	public String getShopping_goods_sizeCreateTime() {
		return this.shopping_goods_sizeCreateTime;
	}
	/**
	 * These accessors assign through lowercase parameters, which differ from the capitalized
	 * fields only in case, so the plain assignment still writes the field.
	 */
	public int getHomeBuyNum() {
		return HomeBuyNum;
	}
	public void setHomeBuyNum(int homeBuyNum) {
		HomeBuyNum = homeBuyNum;
	}
	public int getGoodsNum() {
		return GoodsNum;
	}
	public void setGoodsNum(int goodsNum) {
		GoodsNum = goodsNum;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}

}
