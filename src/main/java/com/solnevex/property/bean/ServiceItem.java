/*
 * Holds one convenience service entry whose id, title, content, icon, hotline numbers and tags are
 * all kept as plain strings.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:便民服务项（/api/ConvenienceService/GetServices）
 */
public class ServiceItem implements Serializable {
    private String service_id;
    private String service_title;
    private String service_content;
    private String icon;
    /**
     * 服务热线，多个号码以逗号分隔
     */
    private String contact;
    /**
     * 标签，以逗号分隔
     */
    private String tags;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the raw comma-joined text; nothing here splits it into numbers, and it is null until
     * set.
     */
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Returns the comma-joined tags unsplit; callers split on commas and must allow for null.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
