/*
 * Serializable holder for a logistics tracking result: a sign-off flag kept as a string and a list
 * of TracKingResultItem entries, both reached through plain getters and setters.
 */
package com.solnevex.crowdfunding.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物流列表
 */

public class TracKingResult implements Serializable {
    private String issign;//是否签收
    private List<TracKingResultItem> list;

    public void setList(List<TracKingResultItem> list) {
        this.list = list;
    }

    public List<TracKingResultItem> getList() {
        return list;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getIssign() {
        return issign;
    }
}
