/*
 * Holds advertisement target parameters as plain fields: an appid and path, a catelog number,
 * company logo and name, and a set of id fields. Some ids are ints and default to 0, the rest are
 * Strings and default to null, so a test for an unset id has to match that field's type. Every
 * getter and setter copies the value straight through with no validation.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class AdvParams implements Serializable {

    /**
     * appid：H5
     * path：H5地址
     * catelog：1方案肖像描述
     * resource_id：
     * newsinfo_id：新闻编号
     * company_id：公司编号
     * company_logo：公司logo
     * company_name：公司名称
     * way_id；出行方式
     * service_id：生活服务标识
     * supplier_id：供应商编号
     * crowd_id人群编号
     * project_id：项目编号
     * action_id：活动编号
     * info_id :商品编号
     */
    private String appid;
    private String path;
    /**
     * catelog is an int code; this class attaches no behaviour to any particular value.
     */
    private int catelog;
    /**
     * resource_id is an int while newsinfo_id and company_id beside it are Strings, so an unset
     * resource_id reads as 0, not null.
     */
    private int resource_id;
    private String newsinfo_id;
    private String company_id;
    private String company_logo;
    private String company_name;
    /**
     * way_id and crowd_id are also ints, so an absent value reads 0 rather than null, unlike
     * service_id, supplier_id and the other String ids.
     */
    private int way_id;
    private String service_id;
    private String supplier_id;
    private int crowd_id;
    private String project_id;
    private String action_id;
    private String info_id;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCatelog() {
        return catelog;
    }

    public void setCatelog(int catelog) {
        this.catelog = catelog;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getNewsinfo_id() {
        return newsinfo_id;
    }

    public void setNewsinfo_id(String newsinfo_id) {
        this.newsinfo_id = newsinfo_id;
    }

    /**
     * The info_id accessors sit here, out of field order; they read and write the last declared
     * field.
     */
    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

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

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public int getWay_id() {
        return way_id;
    }

    public void setWay_id(int way_id) {
        this.way_id = way_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public int getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_id(int crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }
}
