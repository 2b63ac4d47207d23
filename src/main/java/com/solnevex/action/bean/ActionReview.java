/*
 * Holds one activity review as a Serializable record of ids, texts, author and auditor details,
 * status and timestamps, with only getters and setters. Field names are camel case except
 * update_status, whose accessors getUpdate_status and setUpdate_status keep the snake case too.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

/**
 * 描述:活动评测bean
 */
public class ActionReview implements Serializable {

    /**
     * Plain int, 0 when never set; the same name and type appear on ActionDraft.
     */
    private int update_status;

    /**
     * An int, while actionId and every other id here are Strings.
     */
    private int actionReviewId;//评测id
    /**
     * Passed to GlideUtils.loadImageRoundGray by ActionReviewItemAdapter as the card image; null
     * when unset.
     */
    private String coverImg;//评测图片封面
    /**
     * A String here, whereas ActionDraft keeps action_id as an int, so linking the two needs
     * parsing.
     */
    private String actionId;
    /**
     * Shown under the cover by ActionReviewItemAdapter.
     */
    private String actionTitle;
    /**
     * Both the text and document fields are plain Strings with no length limit here.
     */
    private String reviewContent;
    private String reviewDocument;
    private String createUserName;
    private String createUserId;
    private String createUserTel;
    /**
     * An int here but a String on ActionDraft.
     */
    private int isofficial;
    /**
     * Times are raw Strings; nothing here parses or orders them.
     */
    private String createTime;
    private String auditorId;
    private String auditorName;
    /**
     * Plain int with no range check, 0 by default.
     */
    private int actionStatus;
    private String actionRemark;
    /**
     * Changes only through setUpdateTime; no other setter touches it.
     */
    private String updateTime;
    /**
     * A String, as ActionDraft's park_id is, so the value can be copied across directly.
     */
    private String parkId;

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }

    public void setActionReviewId(int actionReviewId) {
        this.actionReviewId = actionReviewId;
    }

    public int getActionReviewId() {
        return actionReviewId;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewDocument(String reviewDocument) {
        this.reviewDocument = reviewDocument;
    }

    public String getReviewDocument() {
        return reviewDocument;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserTel(String createUserTel) {
        this.createUserTel = createUserTel;
    }

    public String getCreateUserTel() {
        return createUserTel;
    }

    public void setIsofficial(int isofficial) {
        this.isofficial = isofficial;
    }

    public int getIsofficial() {
        return isofficial;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkId() {
        return parkId;
    }
}
