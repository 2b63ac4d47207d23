/*
 * Holds the user's organisation record in one park; one shape covers both companies and
 * individuals, so code that shows or edits companyOrgid and companyOrgidImg has to branch on
 * orgType first.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 用户在园区里的企业信息。orgType 为 0 时是企业，其它为个人（companyOrgid 为证件号）。
 */
public class ParkCompanyInfo implements Serializable {

    private String companyId;
    private String companyName;
    private String companyShortName;
    private String companyLogo;
    private String companyDesc;
    private String companyOrgid;
    /**
     * An image reference for the document behind companyOrgid, stored as a string and not checked
     * here.
     */
    private String companyOrgidImg;
    /**
     * Primitive int, so a reply without this key reads as 0 and the record is then handled as a
     * company; a missing orgType therefore shows company labels.
     */
    private int orgType;
    /**
     * Kept as a string alongside companyId, so the record says which park it belongs to; nothing
     * here checks that it matches the current park.
     */
    private String parkId;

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

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public void setCompanyDesc(String companyDesc) {
        this.companyDesc = companyDesc;
    }

    public String getCompanyOrgid() {
        return companyOrgid;
    }

    public void setCompanyOrgid(String companyOrgid) {
        this.companyOrgid = companyOrgid;
    }

    public String getCompanyOrgidImg() {
        return companyOrgidImg;
    }

    public void setCompanyOrgidImg(String companyOrgidImg) {
        this.companyOrgidImg = companyOrgidImg;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
