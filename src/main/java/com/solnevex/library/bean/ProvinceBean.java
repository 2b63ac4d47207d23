/*
 * Holds one region's id and display name for the province, city and district pickers; ids are
 * strings, so compare them with equals rather than ==.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 省、市、区列表里的一个地区（/api/province）。
 */
public class ProvinceBean implements Serializable {

    private String AreaId;
    private String AreaName;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }
}
