/*
 * A serializable data holder for one comment or reply on an info item, with plain getters and
 * setters and no logic of its own. Nothing links one field to another. isPrivacy is separate from
 * Private, IsAssent from assent_count, and createtime from ShortTime, so callers must set each one
 * themselves. toString prints most fields but not isPrivacy, image_Url or IsAssent.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * This hides every compiler warning in the class, including the one about having no
 * serialVersionUID. The default serial ID is worked out from the class shape, so adding, removing
 * or renaming a field stops older serialized bytes from reading back.
 */
@SuppressWarnings("all")
public class Comment implements Serializable {

    /**
     * This boolean is independent of the int Private field below; setting one leaves the other
     * unchanged.
     */
    private boolean isPrivacy;


    /**
     * Under JavaBeans naming, this accessor and setPrivacy form a property called privacy, not
     * isPrivacy.
     */
    public boolean isPrivacy() {
        return isPrivacy;
    }


    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy;
    }

    public String getImage_Url() {
        return image_Url;
    }

    public void setImage_Url(String image_Url) {
        this.image_Url = image_Url;
    }

    private String image_Url; //图片地址


    /**
     * This flag is not tied to assent_count, so marking a comment assented does not change the
     * count.
     */
    private boolean IsAssent;

    /**
     * This is the only constructor, so a new instance starts with every int at 0, every boolean
     * false and every String null until setters fill them.
     */
    public Comment() {
    }

    public void setIsAssent(boolean IsAssent) {
        this.IsAssent = IsAssent;
    }

    public boolean getIsAssent() {
        return this.IsAssent;
    }

    private String park_id; //园区ＩＤ

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return this.park_id;
    }

    /**
     * An unset id reads as 0, so 0 cannot be told apart from a missing id.
     */
    private int comment_Id; //回复ID

    public void setComment_Id(int comment_Id) {
        this.comment_Id = comment_Id;
    }

    public int getComment_Id() {
        return this.comment_Id;
    }

    private int infoBigType; //信息类型

    public void setInfoBigType(int infoBigType) {
        this.infoBigType = infoBigType;
    }

    public int getInfoBigType() {
        return this.infoBigType;
    }

    private int infoType; //信息类型

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getInfoType() {
        return this.infoType;
    }

    private int infoID; //InfoID

    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    public int getInfoID() {
        return this.infoID;
    }

    private String infoTitle; //InfoID title

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoTitle() {
        return this.infoTitle;
    }

    private String content; //评论内容

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    private String User_id; //评论用户ID

    public void setUser_id(String User_id) {
        this.User_id = User_id;
    }

    public String getUser_id() {
        return this.User_id;
    }

    private String createtime; //评论时间

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    /**
     * If no parent reply was set this reads 0, the same value an unset comment_Id gives.
     */
    private int Up_ID; //上一层回复ID

    public void setUp_ID(int Up_ID) {
        this.Up_ID = Up_ID;
    }

    public int getUp_ID() {
        return this.Up_ID;
    }

    private int Private; //是否显示资料

    public void setPrivate(int Private) {
        this.Private = Private;
    }

    public int getPrivate() {
        return this.Private;
    }

    private String Accept_User_ID; //受邀用户ID

    public void setAccept_User_ID(String Accept_User_ID) {
        this.Accept_User_ID = Accept_User_ID;
    }

    public String getAccept_User_ID() {
        return this.Accept_User_ID;
    }

    private String Accept_User_NickName; //受邀用户昵称

    public void setAccept_User_NickName(String Accept_User_NickName) {
        this.Accept_User_NickName = Accept_User_NickName;
    }

    public String getAccept_User_NickName() {
        return this.Accept_User_NickName;
    }

    private int assent_count;

    public void setAssent_count(int assent_count) {
        this.assent_count = assent_count;
    }

    public int getAssent_count() {
        return this.assent_count;
    }

    /**
     * This is stored as given and is never derived from createtime here.
     */
    private String ShortTime; //缩短后的时间

    public void setShortTime(String ShortTime) {
        this.ShortTime = ShortTime;
    }

    public String getShortTime() {
        return this.ShortTime;
    }

    private String User_Name; //用户姓名

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getUser_Name() {
        return this.User_Name;
    }

    private String User_NickName; //用户昵称

    public void setUser_NickName(String User_NickName) {
        this.User_NickName = User_NickName;
    }

    public String getUser_NickName() {
        return this.User_NickName;
    }

    private String User_Pic_Url; //用户头像

    public void setUser_Pic_Url(String User_Pic_Url) {
        this.User_Pic_Url = User_Pic_Url;
    }

    public String getUser_Pic_Url() {
        return this.User_Pic_Url;
    }




    /**
     * The output has 18 fields. Most strings are quoted, but park_id, User_id and Accept_User_ID
     * are not, so a null value and the text "null" print the same for those three.
     */
    @Override
    public String toString() {
        return "Comment{" +
                "park_id=" + park_id +
                ", comment_Id=" + comment_Id +
                ", infoBigType=" + infoBigType +
                ", infoType=" + infoType +
                ", infoID=" + infoID +
                ", infoTitle='" + infoTitle + '\'' +
                ", content='" + content + '\'' +
                ", User_id=" + User_id +
                ", createtime='" + createtime + '\'' +
                ", Up_ID=" + Up_ID +
                ", Private=" + Private +
                ", Accept_User_ID=" + Accept_User_ID +
                ", Accept_User_NickName='" + Accept_User_NickName + '\'' +
                ", assent_count=" + assent_count +
                ", ShortTime='" + ShortTime + '\'' +
                ", User_Name='" + User_Name + '\'' +
                ", User_NickName='" + User_NickName + '\'' +
                ", User_Pic_Url='" + User_Pic_Url + '\'' +
                '}';
    }
}
