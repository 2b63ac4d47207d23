/*
 * Holds a company's ID and name as strings with plain accessors; both stay null until a parser or
 * caller sets them, and nothing here checks them.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

/**
 * 园区企业（/api/ParkCompany/GetCompanyList 的列表项），
 * 选中后作为 extra "company" 回传，所以要可序列化。
 */
public class CompanyBean implements Serializable {

    private String company_id;      //企业ID
    private String company_name;    //企业名称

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
}
