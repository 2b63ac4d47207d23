/*
 * Holds one big type with an int id, a name, an image string, a company id and an int serial
 * number. Accessors store and return values unchanged.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class GoodType implements Serializable{

    private int ID;
    private String BigTypeName;
    private String BigTypeImg;
    private String CompanyID;
    /**
     * SerialNo is an int here but a String in FoodType, so the two sort differently. As ints, 9
     * comes before 10; as strings, "10" comes before "9".
     */
    private int SerialNo;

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

    public void setSerialNo(int SerialNo) {
        this.SerialNo = SerialNo;
    }

    public int getSerialNo() {
        return SerialNo;
    }
}
