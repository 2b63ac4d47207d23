/*
 * Holds one news item as plain mutable String fields: id, title, type, counts, image path, park,
 * publishing department, link, times, a short time, a type title and author. The accessors only
 * store and return values, and toString dumps most of them.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changes to its fields or non-private methods
 * alter the computed id.
 */
public class NewsInfoItem implements Serializable {

    /**
     * Every field is a String, the counts included, so callers must parse values such as
     * assent_count or comment_count before doing arithmetic, and handle null.
     */
    private String newsinfo_id;
    private String newsinfo_title;
    private String newsinfo_type;
    private String assent_count;
    private String img_path;
    private String park_id;
    /**
     * Stored as text, for example "12". Incrementing it means parse, add and set again.
     */
    private String comment_count;
    private String publish_dept;
    /**
     * The link is stored as given, with no format check.
     */
    private String connect_url;
    private String publish_time;
    private String created_time;
    /**
     * 短时间
     */
    private String ShortTime;
    /**
     * typeTile is set separately from newsinfo_type; nothing maps one to the other.
     */
    private String typeTile;
    private String author;

    public String getConnect_url() {
        return connect_url;
    }

    public void setConnect_url(String connect_url) {
        this.connect_url = connect_url;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getNewsinfo_title() {
        return newsinfo_title;
    }

    public void setNewsinfo_title(String newsinfo_title) {
        this.newsinfo_title = newsinfo_title;
    }

    public String getNewsinfo_type() {
        return newsinfo_type;
    }

    public void setNewsinfo_type(String newsinfo_type) {
        this.newsinfo_type = newsinfo_type;
    }


    public String getShortTime() {
        return ShortTime;
    }

    /**
     * The assignment works without this. only because the parameter shortTime differs in case from
     * the field ShortTime. Renaming the parameter to match the field would turn it into a
     * self-assignment.
     */
    public void setShortTime(String shortTime) {
        ShortTime = shortTime;
    }

    public String getAssent_count() {
        return assent_count;
    }

    public void setAssent_count(String assent_count) {
        this.assent_count = assent_count;
    }

    public String getTypeTile() {
        return typeTile;
    }

    public void setTypeTile(String typeTile) {
        this.typeTile = typeTile;
    }


    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getPublish_dept() {
        return publish_dept;
    }

    public void setPublish_dept(String publish_dept) {
        this.publish_dept = publish_dept;
    }

    public String getNewsinfo_id() {
        return newsinfo_id;
    }

    public void setNewsinfo_id(String newsinfo_id) {
        this.newsinfo_id = newsinfo_id;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String toString() {
        // Prints 13 of the 14 fields and leaves out connect_url. Every value is quoted, so a null
        // field shows as 'null'.
        return "NewsInfoItem{" +
                "created_time='" + created_time + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", newsinfo_title='" + newsinfo_title + '\'' +
                ", newsinfo_type='" + newsinfo_type + '\'' +
                ", ShortTime='" + ShortTime + '\'' +
                ", assent_count='" + assent_count + '\'' +
                ", typeTile='" + typeTile + '\'' +
                ", park_id='" + park_id + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", publish_dept='" + publish_dept + '\'' +
                ", newsinfo_id='" + newsinfo_id + '\'' +
                ", img_path='" + img_path + '\'' +
                ", author='" + author + '\'' +
                '}';
    }
}
