/*
 * A goods record for management screens. It holds goods and supplier identity, big and small
 * category, images, remark, packing charge, and a list of SellerGoodSpec size entries. The summary
 * fields All_goods_size, smallline, and all_GoodsNum are stored as given and are never derived
 * from goods_size_List, so replacing the list leaves them stale unless the caller resets them too.
 * Field declarations are mixed in among the methods, which has no effect on behaviour.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerShopMgmtGoodsItem implements Serializable{
    private int GoodsID;
    private String GoodsName;
    /**
     * The supplier id is a String, while GoodsID, BigTypeID, and SmallTypeID are ints.
     */
    private String shopping_supplier_id ;
    public String getShopping_supplier_id() {
		return shopping_supplier_id;
	}
	public void setShopping_supplier_id(String shopping_supplier_id) {
		this.shopping_supplier_id = shopping_supplier_id;
	}

	public String getShopping_supplier_name() {
		return shopping_supplier_name;
	}
	public void setShopping_supplier_name(String shopping_supplier_name) {
		this.shopping_supplier_name = shopping_supplier_name;
	}

	private String shopping_supplier_name;
    private int BigTypeID;
    private String BigTypeName;
    private int SmallTypeID;
    private String SmallTypeName;
    /**
     * HomeBuyNum is an int here but a double in SellerSUKShopItem. Narrowing a value such as 2.5
     * with an (int) cast would store 2.
     */
    private int HomeBuyNum;
    private String GoodsImg;
    private String  GoodsAttachment;
    private String Remark;
    /**
     * Stores the caller's list of size entries directly. It is null until set and is not read by
     * any other method here.
     */
    private List<SellerGoodSpec> goods_size_List;
	/**
	 * These three summary values have no setter logic tying them to goods_size_List. all_GoodsNum,
	 * for instance, is not a sum over the list.
	 */
	private String   All_goods_size;
	private String    smallline;
	private   int    all_GoodsNum;
	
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

	public String getPackingCharge() {
		return PackingCharge;
	}
	public void setPackingCharge(String packingCharge) {
		PackingCharge = packingCharge;
	}
	/**
	 * PackingCharge is a String here, while SellerSUKShopItem keeps it as a double, so arithmetic
	 * on it needs parsing first.
	 */
	private String  PackingCharge;
	public String getGoodsAttachment() {
		return GoodsAttachment;
	}
	public void setRemark(String Remark) {
		this.Remark = Remark;
	}
	public String getRemark() {
		return Remark;
	}
	public void setGoods_size_List(List<SellerGoodSpec> goods_size_List) {
		this.goods_size_List = goods_size_List;
	}
	public List<SellerGoodSpec> getGoods_size_List() {
		return goods_size_List;
	}
	public void setAll_goods_size(String All_goods_size) {
		this.All_goods_size = All_goods_size;
	}
	public String getAll_goods_size() {
		return All_goods_size;
	}
	public void setSmallline(String smallline) {
		this.smallline = smallline;
	}
	public String getSmallline() {
		return smallline;
	}
	public void setAll_GoodsNum(int all_GoodsNum) {
		this.all_GoodsNum = all_GoodsNum;
	}
	public int getAll_GoodsNum() {
		return all_GoodsNum;
	}
	public String getBigTypeName() {
		return BigTypeName;
	}
	public void setBigTypeName(String bigTypeName) {
		BigTypeName = bigTypeName;
	}
	public String getSmallTypeName() {
		return SmallTypeName;
	}
	public void setSmallTypeName(String smallTypeName) {
		SmallTypeName = smallTypeName;
	}
}
