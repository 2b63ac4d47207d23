/*
 * Serializable carrier for an app type id, an environment name and four site strings, read through
 * the getters below.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class EnvironmentBean implements Serializable {

    public int getApptypeId() {
        return apptypeId;
    }

    public String getEnvironmentName() {
        return EnvironmentName;
    }

    public String getOauthSite() {
        return OauthSite;
    }

    public String getApiSite() {
        return ApiSite;
    }

    public String getWeiXinSite() {
        return WeiXinSite;
    }

    public String getParkSite() {
        return ParkSite;
    }

    private int apptypeId;
    private String EnvironmentName;
    private String OauthSite;
    private String ApiSite;
    private String WeiXinSite;
    private String ParkSite;
}
