/*
 * Carries one service team entry: identifiers, scope, slogan, status and member details, plus a
 * nested SpServiceBean holding a name, an id list and an item list. Lombok's @Data generates
 * accessors, equals, hashCode and toString for the outer class and both nested classes.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ServiceTeam implements Serializable {

    private String id;
    private String parkId;
    private String serviceScope;
    private String serviceSlogan;
    private String serviceUserId;
    private SpServiceBean spService;
    private int status;
    private String statusDesc;
    private String userAccount;
    private String userImg;
    private String userName;

    @Data
    public static class SpServiceBean implements Serializable {

        private String name;
        private List<String> ids;
        private List<ItemsBean> items;
    }

    @Data
    public static class ItemsBean implements Serializable {

        private String serverName;
        private String serviceSummary;
        private int spServerId;
    }
}
