/*
 * Holds one organisational unit's id, name, parent id, description, company id and code behind
 * plain getters and setters. The id, name, parent id and company id accessors override those of
 * AddressBookUnit, so code using that supertype reads and writes these fields, while description
 * and code exist only here.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class Unit extends AddressBookUnit implements Serializable{
    private int unit_id;
    private String unit_name;
    /**
     * An int, so a unit whose parent was never set reads as 0, not null.
     */
    private int parentid;
    private String unit_desc;
    private String company_id;
    private String unit_code;

    @Override
    public int getUnit_id() {
        return unit_id;
    }

    @Override
    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    @Override
    public String getUnit_name() {
        return unit_name;
    }

    @Override
    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    @Override
    public int getParentid() {
        return parentid;
    }

    @Override
    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getUnit_desc() {
        return unit_desc;
    }

    public void setUnit_desc(String unit_desc) {
        this.unit_desc = unit_desc;
    }

    @Override
    public String getCompany_id() {
        return company_id;
    }

    @Override
    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    @Override
    public String toString() {
        // Every text field is wrapped in single quotes except company_id, and a null field prints
        // as null.
        return "Unit{" +
                "unit_id=" + unit_id +
                ", unit_name='" + unit_name + '\'' +
                ", parentid=" + parentid +
                ", unit_desc='" + unit_desc + '\'' +
                ", company_id=" + company_id +
                ", unit_code='" + unit_code + '\'' +
                '}';
    }
}
