/*
 * One step in a shipment's route: when it happened and the text that describes it, Serializable
 * like the result that contains it.
 */
package com.solnevex.crowdfunding.bean;

import java.io.Serializable;

/**
 * 物流轨迹中的一条
 */

public class TracKingResultItem implements Serializable {
    private String time;//时间
    private String status;//物流状态描述

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
