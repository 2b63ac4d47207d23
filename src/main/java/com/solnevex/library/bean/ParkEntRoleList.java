/*
 * Holds one company entry (id, name, mall type, role flags) for a pinyin-indexed list, feeding the
 * company name and a "top" flag to the indexing base class through its overrides. Setting isTop
 * before indexing makes the entry skip pinyin conversion and the suspension header.
 */
package com.solnevex.library.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class ParkEntRoleList extends BaseIndexPinyinBean implements Serializable {
    public ParkEntRoleList(){
        super();
    }

    /**
     * Only setTop changes this; when true, both isNeedToPinyin and isShowSuspension return false.
     */
    private boolean isTop;
    private String company_id;
    private String company_name;
    private int MallType;
    private boolean isAdmin;
    private boolean isdelivery;
    private boolean ext;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    public String getCompany_name() {
        return company_name;
    }

    public void setMallType(int MallType) {
        this.MallType = MallType;
    }

    public int getMallType() {
        return MallType;
    }


    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsdelivery(boolean isdelivery) {
        this.isdelivery = isdelivery;
    }
    public boolean getIsdelivery() {
        return isdelivery;
    }

    public void setExt(boolean ext) {
        this.ext = ext;
    }
    public boolean getExt() {
        return ext;
    }

    /**
     * Leaves out isTop, so two entries differing only in that flag print the same.
     */
    @Override
    public String toString() {
        return "ParkEntRoleList{" +
                "company_id=" + company_id +
                ", company_name='" + company_name + '\'' +
                ", MallType=" + MallType +
                ", isAdmin=" + isAdmin +
                ", isdelivery=" + isdelivery +
                ", ext=" + ext +
                '}';
    }

    public boolean isTop() {

        return isTop;
    }

    public void setTop(boolean top) {

        isTop = top;

    }


    /**
     * The company name, not the id, is the text the base class indexes.
     */
    @Override
    public String getTarget() {
        return company_name;
    }

    /**
     * Top entries keep their place without a pinyin key.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

}
