/*
 * Carries one comment shown for a seller. It holds the comment id, the commenting company's logo
 * and name, the time, the text, a service name, the creating user's id and a score. All fields are
 * plain, with a getter and setter for each, and the class implements Serializable.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 商家  评论bean
 */
public class SellerCommentItem implements Serializable{
    /**
     * comment_id is an int, but create_user_id is a string here, while SellerCommentScore stores
     * its create_user_id as an int; conversion is needed when matching the two.
     */
    private int comment_id;                 //评论Id
    private String buyer_company_logo;          //评论公司头像
    private String buyer_company_name;          //评论公司名字
    /**
     * created_time stays a string, so sorting by it works only if every value uses one fixed,
     * zero-padded format.
     */
    private String created_time;                //评论时间
    private String comment_desc;                //评论内容
    private String service_name;                //三级分类
    private String create_user_id;
    /**
     * score is a string, not a number, so comparing raw values goes by characters: "10" sorts
     * before "9". Parse it before any numeric comparison.
     */
    private String score;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
