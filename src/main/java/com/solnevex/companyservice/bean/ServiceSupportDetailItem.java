/*
 * Holds one service's id, name, description, logo link and starting amount, with plain getters and
 * setters. The object makes no checks of its own: unset strings are null and an unset id is 0.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

/**
 * 服务项（某一服务类型下的一项服务）
 * <p>
 * One entry of ServiceSupportDetailList.Items (GetServiceList, GetSupplierServiceList) and the
 * body of GetServiceInfo. It travels between screens as an extra, so it is Serializable.
 * inital_amount is kept as the server sends it: a number, or text such as an offline price.
 */
public class ServiceSupportDetailItem implements Serializable {

    /**
     * A primitive int, so a missing id reads as 0 rather than null.
     */
    private int service_id;
    private String service_name;
    private String service_desc;
    private String service_logo_url;
    /**
     * Code that needs this as a number must parse it and cope with a value that does not parse.
     */
    private String inital_amount;

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_logo_url(String service_logo_url) {
        this.service_logo_url = service_logo_url;
    }

    public String getService_logo_url() {
        return service_logo_url;
    }

    public void setInital_amount(String inital_amount) {
        this.inital_amount = inital_amount;
    }

    public String getInital_amount() {
        return inital_amount;
    }
}
