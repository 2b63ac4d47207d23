/*
 * Describes one shipment as four free strings with no format checks; status is text rather than a
 * code, so any comparison against it is an exact string match.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 一个物流包裹：快递公司名 track_name、运单号 trackingorder，
 * 以及查询得到的物流状态 status 与最新轨迹 content。
 */
public class LogisticItem implements Serializable {

    private String track_name;
    /**
     * Kept as a String so leading zeros and letters in a waybill number survive; a numeric type
     * would drop them.
     */
    private String trackingorder;
    private String status;
    private String content;

    public String getTrack_name() {
        return track_name;
    }

    public void setTrack_name(String track_name) {
        this.track_name = track_name;
    }

    public String getTrackingorder() {
        return trackingorder;
    }

    public void setTrackingorder(String trackingorder) {
        this.trackingorder = trackingorder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
