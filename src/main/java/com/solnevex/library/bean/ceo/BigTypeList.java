/*
 * A Serializable value object for one entry: id, name, image string, company id, serial number, a
 * checked flag and a nested list of SmallTypeList items. Each member is a plain field with a
 * getter and setter, with no checks and no defaults beyond Java's own.
 */
package com.solnevex.library.bean.ceo;

import com.solnevex.library.bean.SmallTypeList;

import java.io.Serializable;
import java.util.List;

public class BigTypeList implements Serializable {
    private int ID;
    private String BigTypeName;
    private String BigTypeImg;
    private String CompanyID;
    private int SerialNo;
    /**
     * Defaults to false. It is not transient, so it is serialized with the other fields.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getBigTypeImg() {
        return BigTypeImg;
    }

    public void setBigTypeImg(String bigTypeImg) {
        BigTypeImg = bigTypeImg;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public int getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(int serialNo) {
        SerialNo = serialNo;
    }

    /**
     * Returns the stored list itself, which is null until set. Changes a caller makes to it change
     * this object.
     */
    public List<SmallTypeList> getSmallTypeList() {
        return SmallTypeList;
    }

    public void setSmallTypeList(List<SmallTypeList> smallTypeList) {
        SmallTypeList = smallTypeList;
    }

    /**
     * The field shares its name with the element type. Java reads the name inside List<> as the
     * class, and reads the bare name in expressions as this field.
     */
    private List<SmallTypeList> SmallTypeList;
}
