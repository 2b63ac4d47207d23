/*
 * Serializable record for one company and its building door entries, with plain getters and
 * setters. It can travel in an Intent or Bundle, but only if every DoorBuilding in the list is
 * Serializable too; otherwise writing it fails with NotSerializableException. Every field stays
 * null until it is set.
 */
package com.solnevex.door.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门禁公司：/api/Door/GetDoorCompanyListById 返回的一项，一个公司及其楼栋门禁卡列表
 */
public class DoorItem implements Serializable {
    private String company_id;// 公司编号
    private String company_name;// 公司名称
    private String company_short_name;// 公司简称
    private List<DoorBuilding> door_building_list;// 楼栋门禁卡

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_short_name() {
        return company_short_name;
    }

    public void setCompany_short_name(String company_short_name) {
        this.company_short_name = company_short_name;
    }

    /**
     * Returns the stored list itself, or null if none was ever set.
     */
    public List<DoorBuilding> getDoor_building_list() {
        return door_building_list;
    }

    public void setDoor_building_list(List<DoorBuilding> door_building_list) {
        this.door_building_list = door_building_list;
    }
}
