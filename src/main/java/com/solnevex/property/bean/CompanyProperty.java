/*
 * Carries a company's id, its short name and its property list, with plain getters and setters.
 * Because it is Serializable, it can be written into a Bundle or an Intent as one value.
 */
package com.solnevex.property.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:企业及其房产（/api/company_user/GetCompanies，with_property=true）
 */
public class CompanyProperty implements Serializable {
    private String company_id;
    private String company_short_name;
    /**
     * 企业下的房产，未返回时为空列表
     */
    private List<CompanyPropertyItem> property = new ArrayList<>();

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_short_name() {
        return company_short_name;
    }

    public void setCompany_short_name(String company_short_name) {
        this.company_short_name = company_short_name;
    }

    public List<CompanyPropertyItem> getProperty() {
        return property;
    }

    /**
     * Replaces the list, so passing null here undoes the empty-list default and getProperty then
     * returns null.
     */
    public void setProperty(List<CompanyPropertyItem> property) {
        this.property = property;
    }
}
