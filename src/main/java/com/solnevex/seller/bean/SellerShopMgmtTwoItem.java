/*
 * Holds one small-type row: its ID, name, the BigTypeID it belongs to, a goods count and a serial
 * number, each stored and returned as given.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerShopMgmtTwoItem implements Serializable{

	/**
	 * Kept as a String, so comparing two values as Strings puts "10" before "9" unless a caller
	 * converts them to numbers first.
	 */
	private String SerialNo;

	private int ID;
	private String SmallTypeName;
	private int BigTypeID;
	/**
	 * Stored as supplied; nothing here counts goods to produce it.
	 */
	private int GoodsCount;

	public String getSerialNo() {
		return SerialNo;
	}
	public void setSerialNo(String serialNo) {
		SerialNo = serialNo;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public int getID() {
		return this.ID;
	}
	public void setSmallTypeName(String SmallTypeName) {
		this.SmallTypeName = SmallTypeName;
	}
	public String getSmallTypeName() {
		return this.SmallTypeName;
	}
	public void setBigTypeID(int BigTypeID) {
		this.BigTypeID = BigTypeID;
	}
	public int getBigTypeID() {
		return this.BigTypeID;
	}
	public void setGoodsCount(int GoodsCount) {
		this.GoodsCount = GoodsCount;
	}
	public int getGoodsCount() {
		return this.GoodsCount;
	}

}
