/*
 * Holds one promotion category: its id, name, image and serial number, each stored through plain
 * accessors.
 */
package com.solnevex.seller.bean;

/**
 * 卖家端 商品促销大类型
 * 
 */
public class SellerPromType {

	private int ID;
	private String BigTypeName;
	private String BigTypeImg;
	private int SerialNo;

	/**
	 * The only constructor, so every instance must be created with a name; the id and serial
	 * number start at 0 and the image at null. Unlike its sibling beans it does not implement
	 * Serializable.
	 */
	public SellerPromType(String bigTypeName) {
		this.BigTypeName = bigTypeName;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public int getID() {
		return ID;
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

	public void setSerialNo(int SerialNo) {
		this.SerialNo = SerialNo;
	}

	public int getSerialNo() {
		return SerialNo;
	}

}
