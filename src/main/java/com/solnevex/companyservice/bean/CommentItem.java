/*
 * Holds one comment record: the buyer company's logo and name, the service it concerns, its text,
 * creation time, author id and a score, with a plain getter and setter per field.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so any object held in these fields must itself be serializable; every
 * field here is a String or an int.
 */
public class CommentItem implements Serializable {
    private int comment_id;
    private String buyer_company_logo;
    private String buyer_company_name;
    /**
     * The time is kept as a string exactly as set; nothing here parses or validates it.
     */
    private String created_time;
    private String comment_desc;
    private String service_name;
    private String create_user_id;
    /**
     * The score is a raw int with no range check; an unset score reads as 0.
     */
    private int score;

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setBuyer_company_logo(String buyer_company_logo) {
        this.buyer_company_logo = buyer_company_logo;
    }

    public String getBuyer_company_logo() {
        return buyer_company_logo;
    }

    public void setBuyer_company_name(String buyer_company_name) {
        this.buyer_company_name = buyer_company_name;
    }

    public String getBuyer_company_name() {
        return buyer_company_name;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setComment_desc(String comment_desc) {
        this.comment_desc = comment_desc;
    }

    public String getComment_desc() {
        return comment_desc;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

}
