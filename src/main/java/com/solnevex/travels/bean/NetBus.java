/*
 * Carries one partner's name, logo, page link and a free remark on top of BaseBus; the getters and
 * setters only store and return the values.
 */
package com.solnevex.travels.bean;

import com.solnevex.library.bean.BaseBus;

/**
 * 网约车 / 拼车合作方（/api/Trip/trip_teamworkToList 的一项）。
 * The logo is shown on the card; a tap opens teamwork_url titled with teamwork_name. remark is
 * set to "round" on carpool items by the caller.
 */
public class NetBus extends BaseBus {

    private String teamwork_name;//合作方名称
    private String teamwork_logo;//合作方图标
    private String teamwork_url;//合作方页面
    /**
     * Free text with no fixed values in this class; any string set here is returned unchanged.
     */
    private String remark;

    public String getTeamwork_name() {
        return teamwork_name;
    }

    public void setTeamwork_name(String teamwork_name) {
        this.teamwork_name = teamwork_name;
    }

    public String getTeamwork_logo() {
        return teamwork_logo;
    }

    public void setTeamwork_logo(String teamwork_logo) {
        this.teamwork_logo = teamwork_logo;
    }

    public String getTeamwork_url() {
        return teamwork_url;
    }

    /**
     * Stored as given; nothing here checks that it is a usable link.
     */
    public void setTeamwork_url(String teamwork_url) {
        this.teamwork_url = teamwork_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
