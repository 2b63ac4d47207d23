/*
 * Holds one score record: id, integer score, description, creator id and name, creation time and
 * supplier id. It also has two extra fields, dateTile and open, that are set only through their
 * own setters. It is serializable, and SellerDateGroup collects instances of it.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 商家  评论和评分
 */
public class SellerCommentScore implements Serializable{

    private int score_id;
    /**
     * score is an int here, whereas SellerCommentItem keeps its score as a string.
     */
    private int score;
    private String score_desc;
    private int create_user_id;
    private String create_user_name;
    private String created_time;
    private int supplier_id;
    /**
     * dateTile starts as an empty string rather than null, so string methods can be called on it
     * until a caller sets it to null.
     */
    private String dateTile="";
    /**
     * open starts false and is changed only by setOpen.
     */
    private boolean open = false;

    public void setScore_id(int score_id) {
        this.score_id = score_id;
    }
    public int getScore_id() {
        return score_id;
    }

    public void setScore(int score) {
        this.score = score;
    }
    public int getScore() {
        return score;
    }

    public void setScore_desc(String score_desc) {
        this.score_desc = score_desc;
    }
    public String getScore_desc() {
        return score_desc;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }
    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }
    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
    public String getCreated_time() {
        return created_time;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }
    public int getSupplier_id() {
        return supplier_id;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getDateTile() {
        return dateTile;
    }

    public void setDateTile(String dateTile) {
        this.dateTile = dateTile;
    }
}
