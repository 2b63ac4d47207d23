/*
 * Serializable base with four accessor-backed fields and no behaviour; the int ids default to 0
 * when never set, while unit_name and company_id default to null.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 通讯录列表项的共同父类：部门（Unit）与人员（company.bean.AddressBook）都继承它，
 * 列表里按 instanceof 区分。
 */
public class AddressBookUnit implements Serializable {

    private int unit_id;
    private String unit_name;
    /**
     * An int, so a missing value reads as 0 and cannot be told apart from a real id of 0.
     */
    private int parentid;
    private String company_id;

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
