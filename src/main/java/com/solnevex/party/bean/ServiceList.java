/*
 * Serializable group of services. It holds its own id, name and logo URL, the ServiceItem entries
 * belonging to the group, and participant and page-view counts. The counts are strings, not
 * numbers. The list is stored and returned by reference, so a caller that changes the list from
 * getService_list changes this object's list.
 */
package com.solnevex.party.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceList implements Serializable {

    /**
     * 服务内容分组id
     */
    private int service_id;

    /**
     * 内容显示名称
     */
    private String service_name;

    /**
     * logo图片
     */
    private String service_logo_url;

    /**
     * 服务内容明细
     */
    private List<ServiceItem> service_list;

    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String participants_count;

    private String page_views;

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

    public void setService_logo_url(String service_logo_url) {
        this.service_logo_url = service_logo_url;
    }

    public String getService_logo_url() {
        return this.service_logo_url;
    }

    /**
     * Stores the given reference as is. Null is accepted, in which case getService_list returns
     * null.
     */
    public void setService_list(List<ServiceItem> service_list) {
        this.service_list = service_list;
    }

    public List<ServiceItem> getService_list() {
        return this.service_list;
    }

    public String getParticipants_count() {
        return participants_count;
    }

    public void setParticipants_count(String participants_count) {
        this.participants_count = participants_count;
    }

    public String getPage_views() {
        return page_views;
    }

    public void setPage_views(String page_views) {
        this.page_views = page_views;
    }
}
