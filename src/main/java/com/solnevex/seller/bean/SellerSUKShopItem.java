/*
 * A serializable value holder for one goods row. It joins four groups of data: category fields
 * (big and small type), goods fields, one size/price variant, and discount fields. Each field has
 * a plain getter and setter that touch only that field, so nothing checks that the fields agree
 * with each other. For example, GoodsSizeID is never checked against Price or GoodsSize. Unset int
 * and double fields read as 0, and unset String fields read as null.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerSUKShopItem implements Serializable{
	 /**
	  * The discount values are kept as text, so a caller must parse DiscountPrice and LimitCount
	  * before doing arithmetic. Each one is null until its setter runs.
	  */
	 private String DiscountID;
	 private String  DiscountPrice;
	 private String LimitCount;
	 public String getDiscountID() {
		return DiscountID;
	}
	public void setDiscountID(String discountID) {
		DiscountID = discountID;
	}
	public String getDiscountPrice() {
		return DiscountPrice;
	}
	public void setDiscountPrice(String discountPrice) {
		DiscountPrice = discountPrice;
	}
	public String getLimitCount() {
		return LimitCount;
	}
	public void setLimitCount(String limitCount) {
		LimitCount = limitCount;
	}
	/**
	 * The big-type category fields start here. The group includes bigtypeSerialNo, which is an int
	 * in this class, while SellerShopMgmtClassItem keeps its SerialNo as a String.
	 */
	private  int   BigTypeID;
	 private  String  BigTypeName;
	 private  String  BigTypeImg;
	 private  String CompanyID;
	 private  int    bigtypeSerialNo;
	 /**
	  * The small-type category fields sit next to the big-type ones, but nothing ties a
	  * SmallTypeID to its BigTypeID.
	  */
	 private  int   SmallTypeID;
	 private  String SmallTypeName;
	 private  int   smalltypeSerialNo;
	 private  int  GoodsID;
	 private  String GoodsName;
	 /**
	  * HomeBuyNum and PackingCharge are doubles here. SellerShopMgmtGoodsItem holds HomeBuyNum as
	  * an int and PackingCharge as a String, so moving a value between the two classes needs a
	  * conversion.
	  */
	 private   double  HomeBuyNum;
	 private   double   PackingCharge;
	 private   String   GoodsImg;
	 private   String GoodsAttachment;
	 private   String  Remark;
	 /**
	  * The setter stores any int with no range check, and an unset value reads as 0.
	  */
	 private  int      IsDel;
	 /**
	  * There are two separate creation-time strings, one for the goods record and one for the size
	  * record. Both are raw text that is never parsed here.
	  */
	 private  String  shopping_goodsCreateTime;
	 /**
	  * The fields of the single size/price variant carried by this row start here.
	  */
	 private  int GoodsSizeID;
	 private  String GoodsNum;
	 private  String GoodsSize;
	 /**
	  * Price is a String, while PackingCharge is a double. Adding the two means parsing Price
	  * first, for example "12.50" becomes 12.5 before adding a PackingCharge of 1.0.
	  */
	 private  String Price;
	 private  int   Status;
	 private  int    IsRecommend;
	 private  String   shopping_goods_sizeCreateTime;
	public void setBigTypeID(int BigTypeID) {
		this.BigTypeID = BigTypeID;
	}
	public int getBigTypeID() {
		return BigTypeID;
	}
	public void setBigTypeName(String BigTypeName) {
		this.BigTypeName = BigTypeName;
	}
	public String getBigTypeName() {
		return BigTypeName;
	}
	public void setBigTypeImg(String BigTypeImg) {
		this.BigTypeImg = BigTypeImg;
	}
	public String getBigTypeImg() {
		return BigTypeImg;
	}
	public void setCompanyID(String CompanyID) {
		this.CompanyID = CompanyID;
	}
	public String getCompanyID() {
		return CompanyID;
	}
	public void setBigtypeSerialNo(int bigtypeSerialNo) {
		this.bigtypeSerialNo = bigtypeSerialNo;
	}
	public int getBigtypeSerialNo() {
		return bigtypeSerialNo;
	}
	public void setSmallTypeID(int SmallTypeID) {
		this.SmallTypeID = SmallTypeID;
	}
	public int getSmallTypeID() {
		return SmallTypeID;
	}
	public void setSmallTypeName(String SmallTypeName) {
		this.SmallTypeName = SmallTypeName;
	}
	public String getSmallTypeName() {
		return SmallTypeName;
	}
	public void setSmalltypeSerialNo(int smalltypeSerialNo) {
		this.smalltypeSerialNo = smalltypeSerialNo;
	}
	public int getSmalltypeSerialNo() {
		return smalltypeSerialNo;
	}
	public void setGoodsID(int GoodsID) {
		this.GoodsID = GoodsID;
	}
	public int getGoodsID() {
		return GoodsID;
	}
	public void setGoodsName(String GoodsName) {
		this.GoodsName = GoodsName;
	}
	public String getGoodsName() {
		return GoodsName;
	}
	public void setHomeBuyNum(double HomeBuyNum) {
		this.HomeBuyNum = HomeBuyNum;
	}
	public double getHomeBuyNum() {
		return HomeBuyNum;
	}
	public void setPackingCharge(double PackingCharge) {
		this.PackingCharge = PackingCharge;
	}
	public double getPackingCharge() {
		return PackingCharge;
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
	public void setRemark(String Remark) {
		this.Remark = Remark;
	}
	public String getRemark() {
		return Remark;
	}
	public void setIsDel(int IsDel) {
		this.IsDel = IsDel;
	}
	public int getIsDel() {
		return IsDel;
	}
	public void setShopping_goodsCreateTime(String shopping_goodsCreateTime) {
		this.shopping_goodsCreateTime = shopping_goodsCreateTime;
	}
	public String getShopping_goodsCreateTime() {
		return shopping_goodsCreateTime;
	}
	public void setGoodsSizeID(int GoodsSizeID) {
		this.GoodsSizeID = GoodsSizeID;
	}
	public int getGoodsSizeID() {
		return GoodsSizeID;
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
	/**
	 * The setter for the size record's creation time, which stores the string as given.
	 */
	public void setShopping_goods_sizeCreateTime(
			String shopping_goods_sizeCreateTime) {
		this.shopping_goods_sizeCreateTime = shopping_goods_sizeCreateTime;
	}
	public String getShopping_goods_sizeCreateTime() {
		return shopping_goods_sizeCreateTime;
	}
}
