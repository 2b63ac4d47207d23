/*
 * Serializable response for one service record together with its supplier entries; Lombok @Data
 * generates the getters, setters, equals, hashCode and toString from the fields.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class SpServiceResp implements Serializable {
    private int serviceId;
    private String serviceName;
    private String serviceSummary;
    private String serviceDesc;
    private int serviceStatus;
    private int parentId;
    private long parkId;
    private int sortOrder;
    private String serviceLogoUrl;
    private Date createdTime;
    private Date updatedTime;
    private int serviceType;
    private int pageViews;
    private int serviceConfig;
    private String serviceImgs;
    private long updateUser;
    private String updateUserName;
    private int num;

    /**
     * Null unless set; it takes part in the generated equals and hashCode like every other field.
     */
    private List<SpSupplierServiceResp> spSupplierList;
}
