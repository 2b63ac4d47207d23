/*
 * Holds one advertisement as plain fields: its id and name, int delete and expiry status values,
 * creation and validity times kept as strings, park and creator ids, the click link with a url
 * type and parameter, the type id, name, height and width, and the attachment both as a string and
 * as an AdvertFile object. Every accessor is a direct field read or write with no parsing, so
 * time_start and time_end are never compared here and isexpire holds only what a caller set.
 * toString reports a subset of the fields.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class Advertisement implements Serializable {
    private int advert_id;  //广告的id
    private String advert_name;  //广告的名称
    /**
     * Kept as an int rather than a boolean; no method here gives meaning to particular values.
     */
    private int delete_status;  //是否已删除
    /**
     * Stored as a string, so no date parsing or format check happens in this class.
     */
    private String create_time;  //广告创建的时间
    private String park_id;  //广告所属的园区
    /**
     * advert_file holds the attachment as a String while advertFile holds it as an AdvertFile
     * object; the two are set through separate setters and nothing here keeps them in step.
     */
    private String advert_file;  //广告素材附件
    private AdvertFile advertFile; //实体
    private String advert_url;  //广告点击的链接
    private String user_id;  //广告创建人id
    private String time_start;  //广告的有效开始时间
    private String time_end;  //广告的有效结束时间
    private int advert_type_id;  //广告类型id
    private String advert_type_name;  //广告类型的名称
    private String user_name;  //创建用户的名称
    private int isexpire;  //是否过期
    /**
     * url is separate from advert_url; both are plain strings with their own accessors and neither
     * is derived from the other.
     */
    private String url;
    /**
     * advert_url_type is an int code and advert_url_parameter a free string; no method here
     * interprets either one.
     */
    private int advert_url_type;
    private String advert_url_parameter;

    public String getAdvert_url_parameter() {
        return advert_url_parameter;
    }

    public void setAdvert_url_parameter(String advert_url_parameter) {
        this.advert_url_parameter = advert_url_parameter;
    }

    public int getAdvert_url_type() {
        return advert_url_type;
    }

    public void setAdvert_url_type(int advert_url_type) {
        this.advert_url_type = advert_url_type;
    }

    /**
     * These accessors precede their field declarations further down; Java allows this because
     * fields are in scope throughout the class body.
     */
    public int getAdvert_type_height() {
        return advert_type_height;
    }

    public void setAdvert_type_height(int advert_type_height) {
        this.advert_type_height = advert_type_height;
    }

    public int getAdvert_type_width() {
        return advert_type_width;
    }

    public void setAdvert_type_width(int advert_type_width) {
        this.advert_type_width = advert_type_width;
    }

    /**
     * Type height and width are ints, so both read 0 until set.
     */
    private int advert_type_height;
    private int advert_type_width;

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_name(String advert_name) {
        this.advert_name = advert_name;
    }

    public String getAdvert_name() {
        return advert_name;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public String getAdvert_file() {
        return advert_file;
    }

    public void setAdvert_file(String advert_file) {
        this.advert_file = advert_file;
    }

    public AdvertFile getAdvertFile() {
        return advertFile;
    }

    public void setAdvertFile(AdvertFile advertFile) {
        this.advertFile = advertFile;
    }

    public void setAdvert_url(String advert_url) {
        this.advert_url = advert_url;
    }

    public String getAdvert_url() {
        return advert_url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setAdvert_type_id(int advert_type_id) {
        this.advert_type_id = advert_type_id;
    }

    public int getAdvert_type_id() {
        return advert_type_id;
    }

    public void setAdvert_type_name(String advert_type_name) {
        this.advert_type_name = advert_type_name;
    }

    public String getAdvert_type_name() {
        return advert_type_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setIsexpire(int isexpire) {
        this.isexpire = isexpire;
    }

    public int getIsexpire() {
        return isexpire;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Quotes most string fields but prints park_id and user_id without quotes, and leaves out
        // advertFile, url, the url type and parameter, and the type height and width.
        return "Advertisement{" +
                "advert_id=" + advert_id +
                ", advert_name='" + advert_name + '\'' +
                ", delete_status=" + delete_status +
                ", create_time='" + create_time + '\'' +
                ", park_id=" + park_id +
                ", advert_file='" + advert_file + '\'' +
                ", advert_url='" + advert_url + '\'' +
                ", user_id=" + user_id +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", advert_type_id=" + advert_type_id +
                ", advert_type_name='" + advert_type_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", isexpire=" + isexpire +
                '}';
    }
}
