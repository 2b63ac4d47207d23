/*
 * A serializable big-type category row: its id, name, image, company, a count of small types, and
 * a serial number.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerShopMgmtClassItem implements Serializable{
	private int ID;
	private String BigTypeName;
	private String BigTypeImg;
	private String CompanyID;
	/**
	 * The count is stored as given, not computed from any list of small types, so it can drift
	 * from the real number unless the caller keeps it in step.
	 */
	private int   SmallTypeCount;
	/**
	 * The serial number is a String here. Sorting by it as text puts "10" before "9", so an
	 * ordering by number needs a parse first.
	 */
	private String SerialNo;
	
	
	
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
	public void setCompanyID(String CompanyID) {
		this.CompanyID = CompanyID;
	}
	public String getCompanyID() {
		return CompanyID;
	}
	public void setSmallTypeCount(int SmallTypeCount) {
		this.SmallTypeCount = SmallTypeCount;
	}
	public int getSmallTypeCount() {
		return SmallTypeCount;
	}
	
}
