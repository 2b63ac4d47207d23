/*
 * Serializable data holder for one service entry: a numeric id, display name, description, logo
 * URL, creation time and an initial amount. Each field has a matching getter and setter that does
 * no checking. Every value except the id is kept as a string, so parsing the time or amount is
 * left to callers. ServiceList groups these entries in its service_list field.
 */
package com.solnevex.party.bean;

import java.io.Serializable;

public class ServiceItem implements Serializable {

    /**
     * 服务内容id
     */
    private int service_id;

    /**
     * 内容显示名称
     */
    private String service_name;

    /**
     * 服务内容描述
     */
    private String service_desc;

    /**
     * logo图片
     */
    private String service_logo_url;

    /**
     * 创建时间
     */
    private String created_time;

    /**
     * 内容初始设置值
     */
    private String inital_amount;
    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
    public int getService_id() {
        return this.service_id;
    }
    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
    public String getService_name() {
        return this.service_name;
    }
    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }
    public String getService_desc() {
        return this.service_desc;
    }
    public void setService_logo_url(String service_logo_url) {
        this.service_logo_url = service_logo_url;
    }
    public String getService_logo_url() {
        return this.service_logo_url;
    }
    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
    public String getCreated_time() {
        return this.created_time;
    }
    /**
     * The amount is stored exactly as given, with no numeric validation.
     */
    public void setInital_amount(String inital_amount) {
        this.inital_amount = inital_amount;
    }
    public String getInital_amount() {
        return this.inital_amount;
    }

}
