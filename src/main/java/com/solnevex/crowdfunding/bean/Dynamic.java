/*
 * Serializable data holder for one crowdfunding progress update: its text, images, timestamps, and
 * the ids of its crowdfunding and park. It has no logic beyond getters and setters.
 * CFDynamicFragment fills a list of these with fastjson from the server's JSON array, so each
 * setter name decides which JSON key lands in its field.
 */
package com.solnevex.crowdfunding.bean;

import java.io.Serializable;

/**
 * 众筹动态
 */

public class Dynamic implements Serializable {
    private String create_time;//创建时间
    /**
     * The list row shows this preformatted string rather than create_time, which is kept as it
     * arrives and never parsed here.
     */
    private String create_timeStr;//创建时间字符串
    private int crowd_dynamic_id;//动态ID
    /**
     * Comma-separated image entries; the list splits them into thumbnails and hands the whole
     * string to the preview.
     */
    private String crowd_dynamic_img;//图片
    private String crowd_dynamic_info;//内容
    private int crowd_id;//众筹ID
    private int delete_status;//删除标识
    private String park_id;//园区id

    public String getCreate_timeStr() {
        return create_timeStr;
    }

    public void setCreate_timeStr(String create_timeStr) {
        this.create_timeStr = create_timeStr;
    }

    public int getCrowd_dynamic_id() {
        return crowd_dynamic_id;
    }

    public void setCrowd_dynamic_id(int crowd_dynamic_id) {
        this.crowd_dynamic_id = crowd_dynamic_id;
    }

    public String getCrowd_dynamic_info() {
        return crowd_dynamic_info;
    }

    public void setCrowd_dynamic_info(String crowd_dynamic_info) {
        this.crowd_dynamic_info = crowd_dynamic_info;
    }

    public String getCrowd_dynamic_img() {
        return crowd_dynamic_img;
    }

    public void setCrowd_dynamic_img(String crowd_dynamic_img) {
        this.crowd_dynamic_img = crowd_dynamic_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_id(int crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }
}
