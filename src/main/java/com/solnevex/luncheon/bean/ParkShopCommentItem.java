/*
 * Holds one shop comment: its id and parent id, the commenting user, the order, a score, the text,
 * an image string and reply text, plus a list of ParkShopCommentItemDetail entries. Getters and
 * setters only store and return values. Nothing checks the score range or ties ParentID to another
 * comment.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class ParkShopCommentItem implements Serializable{

    private int ID;
    private int ParentID;//父ID
    private String CompanyID;
    private String UserID;//用户ID
    /**
     * OrderID is an int here, the same type as OrderDetailItem's Order_ID but not OrderDetail's
     * String OrderID.
     */
    private int OrderID;//订单编号
    private String Photo;//用户头像
    private String user_name;//用户姓名
    private String CreatedTime;//评论时间
    private int Score;//评分
    private String ComentDesc;//内容
    /**
     * CommentImages is a single String, not a list; the class does not split it, so any splitting
     * into separate values is up to callers.
     */
    private String CommentImages;//评论图片
    private String ReplyDesc;//回复内容

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getScore() {
        return Score;
    }

    public void setComentDesc(String ComentDesc) {
        this.ComentDesc = ComentDesc;
    }

    public String getComentDesc() {
        return ComentDesc;
    }

    public void setCommentImages(String CommentImages) {
        this.CommentImages = CommentImages;
    }

    public String getCommentImages() {
        return CommentImages;
    }

    private int IsDeleteEnable;
    /**
     * The item list and the single ReplyDesc string are independent fields: setting one leaves the
     * other unchanged, and the list is null until set, so callers must check both.
     */
    private List<ParkShopCommentItemDetail> ReplayItemList;

    public void setReplayItemList(List<ParkShopCommentItemDetail> ReplayItemList) {
        this.ReplayItemList = ReplayItemList;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this comment.
     */
    public List<ParkShopCommentItemDetail> getReplayItemList() {
        return ReplayItemList;
    }

    public String getReplyDesc() {
        return ReplyDesc;
    }

    public void setReplyDesc(String replyDesc) {
        ReplyDesc = replyDesc;
    }
}
