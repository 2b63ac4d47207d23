/*
 * Represents one small type category: its id, name, parent big-type id, serial number and company
 * id, plus the list of StoreGood entries under it, all accessed through plain getters and setters.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class SmallTypeList implements Serializable {

    private int ID;
    private String SmallTypeName;
    private int BigTypeID;
    private int SerialNo;
    private String CompanyID;
    private List<StoreGood> GoodsList;

    public List<StoreGood> getGoodsList() {
        return GoodsList;
    }

    /**
     * Stores the given list reference as is; later changes to that list are seen through
     * getGoodsList, and it stays null until set.
     */
    public void setGoodsList(List<StoreGood> goodsList) {
        GoodsList = goodsList;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public int getBigTypeID() {
        return BigTypeID;
    }

    public void setBigTypeID(int bigTypeID) {
        BigTypeID = bigTypeID;
    }

    public int getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(int serialNo) {
        SerialNo = serialNo;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }


}
