/*
 * Serializable inspection record: park, time, licence, the inspecting user and department, what
 * was found, its status and rectification, the rooms involved, an image path and a modify time.
 * Every one of its fifteen fields is a String with a plain getter and setter, so no parsing or
 * range check happens here.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:巡检信息
 */
public class Inspection implements Serializable {

    private String inspection_id;
    private String park_id;
    /**
     * Times are stored as text in whatever form they were set; the same holds for modify_time.
     */
    private String inspection_time;
    /**
     * The licence id and licence code are kept separately; nothing here ties one to the other.
     */
    private String licence_id;
    private String user_id;
    private String user_name;
    private String user_dept;
    private String description;
    /**
     * Concealed, status and rectification are all free strings, so callers that check the status
     * must compare text rather than numbers.
     */
    private String concealed;
    private String status;
    private String rectification;
    private String licence_code;
    /**
     * Room names come as one string; any splitting into separate rooms is left to the caller.
     */
    private String room_names;
    /**
     * The image path is a single string, null until set, and is not loaded or checked here.
     */
    private String img_path;
    private String modify_time;

    public String getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(String inspection_id) {
        this.inspection_id = inspection_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getInspection_time() {
        return inspection_time;
    }

    public void setInspection_time(String inspection_time) {
        this.inspection_time = inspection_time;
    }

    public String getLicence_id() {
        return licence_id;
    }

    public void setLicence_id(String licence_id) {
        this.licence_id = licence_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_dept() {
        return user_dept;
    }

    public void setUser_dept(String user_dept) {
        this.user_dept = user_dept;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConcealed() {
        return concealed;
    }

    public void setConcealed(String concealed) {
        this.concealed = concealed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRectification() {
        return rectification;
    }

    public void setRectification(String rectification) {
        this.rectification = rectification;
    }

    public String getLicence_code() {
        return licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }

    public String getRoom_names() {
        return room_names;
    }

    public void setRoom_names(String room_names) {
        this.room_names = room_names;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }
}
