/*
 * Serializable record of one posted topic. It holds ids for the topic, its park and its type, the
 * type name, the text content, attachment URLs in a single string, counts of assents and comments,
 * a status code, the creator id and times, and the poster's nickname, photo and phone. Getters and
 * setters only read and write the fields, with no checks. TopicList carries a page of these
 * records.
 */
package com.solnevex.party.bean;

import java.io.Serializable;

public class TopicItem implements Serializable {
    /**
     * 主題Id
     */
    private String id;
    /**
     * 公園ID
     */
    private String park_id;
    /**
     * 主題類別
     */
    private String party_type_id;
    private String to_party_type_name;
    private String content;
    /**
     * All attachment URLs share this one string rather than a list, so callers must split it
     * themselves.
     */
    private String attachment_urls;
    /**
     * The two counts are ints and stay 0 until set.
     */
    private int assent_count;
    private int comment_count;
    /**
     * Plain int status code, 0 when never set. No meaning is attached to its values in this class.
     */
    private int to_party_status;
    private String created_user_id;
    /**
     * created_time and created_display_time are stored separately. Nothing here derives one from
     * the other.
     */
    private String created_time;
    /**
     * 發表人信息
     */
    private String nickname;
    /**
     * The field name begins with a capital letter. setPhoto assigns it without "this" because its
     * parameter photo differs in case.
     */
    private String Photo;
    private String user_telephone;
    private String created_display_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getParty_type_id() {
        return party_type_id;
    }

    public void setParty_type_id(String party_type_id) {
        this.party_type_id = party_type_id;
    }

    public String getTo_party_type_name() {
        return to_party_type_name;
    }

    public void setTo_party_type_name(String to_party_type_name) {
        this.to_party_type_name = to_party_type_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachment_urls() {
        return attachment_urls;
    }

    public void setAttachment_urls(String attachment_urls) {
        this.attachment_urls = attachment_urls;
    }

    public int getAssent_count() {
        return assent_count;
    }

    public void setAssent_count(int assent_count) {
        this.assent_count = assent_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getTo_party_status() {
        return to_party_status;
    }

    public void setTo_party_status(int to_party_status) {
        this.to_party_status = to_party_status;
    }

    public String getCreated_user_id() {
        return created_user_id;
    }

    public void setCreated_user_id(String created_user_id) {
        this.created_user_id = created_user_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getUser_telephone() {
        return user_telephone;
    }

    public void setUser_telephone(String user_telephone) {
        this.user_telephone = user_telephone;
    }

    public String getCreated_display_time() {
        return created_display_time;
    }

    public void setCreated_display_time(String created_display_time) {
        this.created_display_time = created_display_time;
    }
}
