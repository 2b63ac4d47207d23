/*
 * Plain serializable record of eight string fields; Lombok's @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PolicyService implements Serializable {
    private String companyId;
    private String parkId;
    private String photo;
    private String position;
    private String serviceGuideContent;
    private String userAccount;
    private String userId;
    private String userName;
}
