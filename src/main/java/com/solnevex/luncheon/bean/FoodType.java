/*
 * Groups goods items under one small type, holding its id, name and serial number as strings and a
 * goods_list of GoodItem entries.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class FoodType implements Serializable{
    private String SmalltypeId;
    private String SmallTypeName;
    private String SerialNo;
    /**
     * The list is stored and returned by reference and is null until set, so callers iterating it
     * must handle the unset case.
     */
    private List<GoodItem> goods_list;



    public String getSmalltypeId() {
        return SmalltypeId;
    }

    public void setSmalltypeId(String smalltypeId) {
        SmalltypeId = smalltypeId;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public List<GoodItem> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodItem> goods_list) {
        this.goods_list = goods_list;
    }

}
