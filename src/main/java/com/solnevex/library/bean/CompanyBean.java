/*
 * Pairs a joined company's id with its display name; the setters store values exactly as given and
 * the getters return them unchanged, so no trimming or validation happens here.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 当前园区里用户已加入的企业（网关 company/getjoincompany）。
 */
public class CompanyBean implements Serializable {

    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
