/*
 * Holds a company's id and image address for one carousel entry; both are plain strings stored and
 * returned as given, and they stay null until set.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 企业简要信息（行业企业轮播）。
 */
public class CompanyInfo implements Serializable {

    private String company_id;
    private String company_image;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_image() {
        return company_image;
    }

    public void setCompany_image(String company_image) {
        this.company_image = company_image;
    }
}
