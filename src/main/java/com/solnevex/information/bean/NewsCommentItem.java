/*
 * Serializable holder for one comment: its author, the article it belongs to, the user it replies
 * to, like state and count, and both timestamps. Being Serializable lets a whole item travel as an
 * Intent extra. Every accessor simply reads or writes its field, and toString lists all fields.
 */
package com.solnevex.information.bean;

import java.io.Serializable;

public class NewsCommentItem implements Serializable {

    private String infotitle;
    /**
     * The capitalised name is matched by getPrivate and setPrivate.
     */
    private int Private;
    /**
     * Kept as a String because it is compared with the stored user's String id, while acceptUserId
     * is an int.
     */
    private String userId;
    private int infoid;
    private int infotype;
    /**
     * Read through isassent(); the adapter uses it both for the like icon and to block repeated
     * likes.
     */
    private boolean isassent;
    private String acceptUserNickname;
    private int assentCount;
    private int infobigtype;
    private String content;
    private String parkId;
    private String userName;
    private String userPicUrl;
    /**
     * Sent as Up_ID when the user replies, so the new comment points to this one.
     */
    private int commentId;
    private String createtime;
    private int upId;
    /**
     * The short form shown in the row, kept alongside the full createtime.
     */
    private String shorttime;
    /**
     * Zero means the comment answers no one; any other value makes the adapter prefix the text
     * with acceptUserNickname.
     */
    private int acceptUserId;
    private String userNickname;

    public String getInfotitle() {
        return infotitle;
    }

    public void setInfotitle(String infotitle) {
        this.infotitle = infotitle;
    }

    public int getPrivate() {
        return Private;
    }

    public void setPrivate(int aPrivate) {
        this.Private = aPrivate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getInfoid() {
        return infoid;
    }

    public void setInfoid(int infoid) {
        this.infoid = infoid;
    }

    public int getInfotype() {
        return infotype;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    /**
     * Named after the field rather than isIsassent, so the JavaBean property it exposes is
     * "assent" rather than "isassent".
     */
    public boolean isassent() {
        return isassent;
    }

    public void setIsassent(boolean isassent) {
        this.isassent = isassent;
    }

    public String getAcceptUserNickname() {
        return acceptUserNickname;
    }

    public void setAcceptUserNickname(String acceptUserNickname) {
        this.acceptUserNickname = acceptUserNickname;
    }

    public int getAssentCount() {
        return assentCount;
    }

    public void setAssentCount(int assentCount) {
        this.assentCount = assentCount;
    }

    public int getInfobigtype() {
        return infobigtype;
    }

    public void setInfobigtype(int infobigtype) {
        this.infobigtype = infobigtype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getUpId() {
        return upId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public String getShorttime() {
        return shorttime;
    }

    public void setShorttime(String shorttime) {
        this.shorttime = shorttime;
    }

    public int getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(int acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, but userId and parkId are printed bare.
        return "NewsCommentItem{" +
                "infotitle='" + infotitle + '\'' +
                ", Private=" + Private +
                ", userId=" + userId +
                ", infoid=" + infoid +
                ", infotype=" + infotype +
                ", isassent=" + isassent +
                ", acceptUserNickname='" + acceptUserNickname + '\'' +
                ", assentCount=" + assentCount +
                ", infobigtype=" + infobigtype +
                ", content='" + content + '\'' +
                ", parkId=" + parkId +
                ", userName='" + userName + '\'' +
                ", userPicUrl='" + userPicUrl + '\'' +
                ", commentId=" + commentId +
                ", createtime='" + createtime + '\'' +
                ", upId=" + upId +
                ", shorttime='" + shorttime + '\'' +
                ", acceptUserId=" + acceptUserId +
                ", userNickname='" + userNickname + '\'' +
                '}';
    }
}
