/*
 * Holds one topic item as id strings, type fields, content text, count strings, creator and time
 * strings, media URL strings, a sticky flag and a list of TopicComment entries. All values are
 * stored and returned unchanged, with no parsing or validation, and toString prints a subset of
 * them.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class TopicItem implements Serializable {

    private String park_id;
    private String info_id;
    private String Info_type;
    private String Info_Content;
    /**
     * Counts are Strings here, so they are neither parsed nor checked; arithmetic on them needs
     * conversion by the caller, and a non-numeric value passes through untouched.
     */
    private String comment_count;
    private String assent_count;
    private String created_time;
    private String created_userid;
    private String created_user_name;
    private String ImageUrl;
    private String ShortTime;
    private String create_userImageUrl;
    private String VideoUrl;
    /**
     * Two getters, isIs_sticky() and is_sticky(), both return this field unchanged; isIs_sticky
     * pairs with setIs_sticky under the JavaBeans naming pattern.
     */
    private boolean is_sticky;
    private String Info_typeName;
    /**
     * Stored by reference: setComments keeps the caller's list and getComments returns it, so
     * edits by either side are shared; serializing this object succeeds only if the list and each
     * element are serializable.
     */
    private List<TopicComment> comments;

    public boolean isIs_sticky() {
        return is_sticky;
    }

    public List<TopicComment> getComments() {
        return comments;
    }

    public void setComments(List<TopicComment> comments) {
        this.comments = comments;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public boolean is_sticky() {
        return is_sticky;
    }

    public void setIs_sticky(boolean is_sticky) {
        this.is_sticky = is_sticky;
    }

    public String getInfo_typeName() {
        return Info_typeName;
    }

    public void setInfo_typeName(String info_typeName) {
        Info_typeName = info_typeName;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getInfo_type() {
        return Info_type;
    }

    public void setInfo_type(String info_type) {
        Info_type = info_type;
    }

    public String getInfo_Content() {
        return Info_Content;
    }

    public void setInfo_Content(String info_Content) {
        Info_Content = info_Content;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getAssent_count() {
        return assent_count;
    }

    public void setAssent_count(String assent_count) {
        this.assent_count = assent_count;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * The parameter matches the field's name, so this. is needed; without it the field would stay
     * null.
     */
    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getShortTime() {
        return ShortTime;
    }

    public void setShortTime(String ShortTime) {
        this.ShortTime = ShortTime;
    }

    public String getCreate_userImageUrl() {
        return create_userImageUrl;
    }

    public void setCreate_userImageUrl(String create_userImageUrl) {
        this.create_userImageUrl = create_userImageUrl;
    }

    @Override
    public String toString() {
        // The header reads Topic rather than TopicItem, and VideoUrl, is_sticky, Info_typeName and
        // comments are left out; every included field is quoted, so an unset one prints as 'null',
        // e.g. park_id='null'.
        return "Topic{" +
                "park_id='" + park_id + '\'' +
                ", info_id='" + info_id + '\'' +
                ", Info_type='" + Info_type + '\'' +
                ", Info_Content='" + Info_Content + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", assent_count='" + assent_count + '\'' +
                ", created_time='" + created_time + '\'' +
                ", created_userid='" + created_userid + '\'' +
                ", created_user_name='" + created_user_name + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", ShortTime='" + ShortTime + '\'' +
                ", create_userImageUrl='" + create_userImageUrl + '\'' +
                '}';
    }
}
