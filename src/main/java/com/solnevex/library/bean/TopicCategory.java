/*
 * Holds one topic category entry: an id, type and URL, a check flag, a string id, a background
 * image string and several integer counters. Every accessor stores or returns its field unchanged;
 * counters default to 0 and strings to null until set.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class TopicCategory implements Serializable {

    private int info_id;
    private String Info_type;
    private String Info_Url;
    /**
     * Exposed as the bean property check through isCheck and setCheck; it defaults to false.
     */
    private boolean isCheck;

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    private String park_id;

    public void setPage_views(int page_views) {
        this.page_views = page_views;
    }

    public int getPage_views() {
        return page_views;
    }

    /**
     * The counters are plain ints with no bounds check, so a setter accepts a negative value as
     * given.
     */
    private int page_views;

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getShare_count() {
        return share_count;
    }

    private int share_count;

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    private int comment_count;

    public void setAssent_count(int assent_count) {
        this.assent_count = assent_count;
    }

    public int getAssent_count() {
        return assent_count;
    }

    private int assent_count;

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getBg_image() {
        return bg_image;
    }

    private String bg_image;

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getTopic_count() {
        return topic_count;
    }

    private int topic_count;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getInfo_type() {
        return Info_type;
    }

    public void setInfo_type(String info_type) {
        Info_type = info_type;
    }

    public String getInfo_Url() {
        return Info_Url;
    }

    public void setInfo_Url(String info_Url) {
        Info_Url = info_Url;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String toString() {
        // Only the first four fields appear; park_id, bg_image and the five counters are omitted,
        // so two entries differing only in those print identically. Example: info_id 3 with
        // nothing else set prints TopicCategory{info_id=3, Info_type='null', Info_Url='null',
        // isCheck=false}.
        return "TopicCategory{" +
                "info_id=" + info_id +
                ", Info_type='" + Info_type + '\'' +
                ", Info_Url='" + Info_Url + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
