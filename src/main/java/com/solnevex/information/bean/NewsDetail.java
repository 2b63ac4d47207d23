/*
 * Serializable holder for one news article: its park, id, type, title, author, publishing
 * department, comment and like counts, creation time, image path, body text and a separate URL.
 * Each accessor simply reads or writes its field. toString prints every field, using camel-case
 * labels for the two underscored ones.
 */
package com.solnevex.information.bean;

import java.io.Serializable;

public class NewsDetail implements Serializable {

    private String parkId;
    private int newsinfoId;
    private int newsinfoType;
    private String newsinfoTitle;
    private String author;
    private String publishDept;
    /**
     * The underscore in the name is carried through to getComment_count and setComment_count.
     */
    private int comment_count;
    private int assentCount;
    private String createdTime;
    private String imgPath;
    /**
     * Holds the body text as a String, and toString prints it in full.
     */
    private String newsinfoContent;
    /**
     * The accessor names keep the underscore and the upper-case suffix.
     */
    private String newsinfo_WXURL;


    public String getParkId() {
        return parkId;
    }

    /**
     * Setters name their argument input, but each one still just assigns it to its field.
     */
    public void setParkId(String input) {
        this.parkId = input;
    }

    public int getNewsinfoId() {
        return newsinfoId;
    }

    public void setNewsinfoId(int input) {
        this.newsinfoId = input;
    }

    public int getNewsinfoType() {
        return newsinfoType;
    }

    public void setNewsinfoType(int input) {
        this.newsinfoType = input;
    }


    public String getNewsinfoTitle() {
        return newsinfoTitle;
    }

    public void setNewsinfoTitle(String input) {
        this.newsinfoTitle = input;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String input) {
        this.author = input;
    }


    public String getPublishDept() {
        return publishDept;
    }

    public void setPublishDept(String input) {
        this.publishDept = input;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }


    public int getAssentCount() {
        return assentCount;
    }

    public void setAssentCount(int input) {
        this.assentCount = input;
    }


    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String input) {
        this.createdTime = input;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String input) {
        this.imgPath = input;
    }

    public String getNewsinfoContent() {
        return newsinfoContent;
    }

    public void setNewsinfoContent(String input) {
        this.newsinfoContent = input;
    }

    public String getNewsinfo_WXURL() {
        return newsinfo_WXURL;
    }

    public void setNewsinfo_WXURL(String newsinfo_WXURL) {
        this.newsinfo_WXURL = newsinfo_WXURL;
    }

    @Override
    public String toString() {
        // Labels commentCount and newsinfoWXURL differ from the field names, so logged output
        // won't match the field names when you search for them.
        return "NewsDetail{" +
                "parkId=" + parkId +
                ", newsinfoId=" + newsinfoId +
                ", newsinfoType=" + newsinfoType +
                ", newsinfoTitle='" + newsinfoTitle + '\'' +
                ", author='" + author + '\'' +
                ", publishDept='" + publishDept + '\'' +
                ", commentCount=" + comment_count +
                ", assentCount=" + assentCount +
                ", createdTime='" + createdTime + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", newsinfoContent='" + newsinfoContent + '\'' +
                ", newsinfoWXURL='" + newsinfo_WXURL + '\'' +
                '}';
    }
}
