/*
 * Holds one draft activity as a Serializable set of fields named in snake case, with a plain
 * getter and setter for each and a toString for logging. Nothing is checked: String fields stay
 * null and int fields stay 0 until set, and the type-id list is stored and returned as the very
 * list passed in. With no serialVersionUID declared, the JVM derives one from the class shape, so
 * adding, removing or retyping a field stops instances serialized before the change from being
 * read back.
 */
package com.solnevex.action.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:草稿箱活动实体类
 */
public class ActionDraft implements Serializable {

    /**
     * Kept as a raw String; no date parsing or format check happens here.
     */
    private String signup_end_time;
    /**
     * Carried as-is; nothing in this class reads or builds it.
     */
    private String json_str;
    /**
     * Plain int with no range check; 0 when never set.
     */
    private int action_status;

    /**
     * Plain int, 0 by default, and left out of toString.
     */
    private int update_status;
    /**
     * A String, printed unquoted by toString.
     */
    private String  action_object;//面向对象
    /**
     * Held as a String, while ActionReview keeps its isofficial as an int, so copying between them
     * needs a conversion.
     */
    private String isofficial;
    private String audit_time; // 审核时间
    private String sticky_time; // 置顶时间
    private String audit_remark; // 审核备注
    private String park_id; // 园区id
    private String create_user; // 活动创建人
    private String action_details; // 活动介绍
    private String action_address; // 活动地址
    /**
     * A count stored as a String; callers must parse it before doing arithmetic.
     */
    private String browse_num; // 浏览次数
    private String action_title; // 活动标题
    /**
     * Start and end times are plain Strings, so nothing here checks that the end falls after the
     * start.
     */
    private String action_endtime; // 活动结束时间
    private String action_flow; // 活动流程
    private String action_starttime; // 活动开始时间
    /**
     * int counts default to 0, which cannot be told apart from an explicit zero.
     */
    private int action_num; // 报名人数
    /**
     * int code with no range check.
     */
    private int user_identifying; // 报名需要身份
    private int sceneid_bigint; // 场景id
    private String action_longitude; // 经纬度
    private String audit_user; // 审核人
    /**
     * int rather than boolean, so any value is kept unchanged.
     */
    private int is_sticky; // 是否置顶
    /**
     * An int here, while ActionReview holds its action id as a String.
     */
    private int action_id; // 活动id
    /**
     * May be null when never set; the list is neither copied nor checked for null entries.
     */
    private List<Integer> action_type_ids; // 活动类型
    private String action_img; // 活动证书
    private String user_id; // 用户id
    private String create_time; // 添加时间
    /**
     * Set only through its setter and left out of toString.
     */
    private String action_guest; // 活动嘉宾


    public String getJson_str() {
        return json_str;
    }

    public void setJson_str(String json_str) {
        this.json_str = json_str;
    }

    public String getSignup_end_time() {
        return signup_end_time;
    }

    public void setSignup_end_time(String signup_end_time) {
        this.signup_end_time = signup_end_time;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }

    public void setAction_object(String action_object) {
        this.action_object = action_object;
    }

    public String getAction_object() {
        return action_object;
    }

    public void setIsofficial(String isofficial) {
        this.isofficial = isofficial;
    }

    public String getIsofficial() {
        return isofficial;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setSticky_time(String sticky_time) {
        this.sticky_time = sticky_time;
    }

    public String getSticky_time() {
        return sticky_time;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setAction_details(String action_details) {
        this.action_details = action_details;
    }

    public String getAction_details() {
        return action_details;
    }

    public void setAction_address(String action_address) {
        this.action_address = action_address;
    }

    public String getAction_address() {
        return action_address;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public String getAction_title() {
        return action_title;
    }

    public void setAction_endtime(String action_endtime) {
        this.action_endtime = action_endtime;
    }

    public String getAction_endtime() {
        return action_endtime;
    }

    public void setAction_flow(String action_flow) {
        this.action_flow = action_flow;
    }

    public String getAction_flow() {
        return action_flow;
    }

    public void setAction_starttime(String action_starttime) {
        this.action_starttime = action_starttime;
    }

    public String getAction_starttime() {
        return action_starttime;
    }

    public void setAction_num(int action_num) {
        this.action_num = action_num;
    }

    public int getAction_num() {
        return action_num;
    }

    public void setUser_identifying(int user_identifying) {
        this.user_identifying = user_identifying;
    }

    public int getUser_identifying() {
        return user_identifying;
    }

    public void setSceneid_bigint(int sceneid_bigint) {
        this.sceneid_bigint = sceneid_bigint;
    }

    public int getSceneid_bigint() {
        return sceneid_bigint;
    }

    public void setAction_longitude(String action_longitude) {
        this.action_longitude = action_longitude;
    }

    public String getAction_longitude() {
        return action_longitude;
    }

    public void setAudit_user(String audit_user) {
        this.audit_user = audit_user;
    }

    public String getAudit_user() {
        return audit_user;
    }

    public void setIs_sticky(int is_sticky) {
        this.is_sticky = is_sticky;
    }

    public int getIs_sticky() {
        return is_sticky;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public int getAction_id() {
        return action_id;
    }

    public void setAction_type_ids(List<Integer> action_type_ids) {
        // Stores the caller's list itself, so later edits by the caller show through this draft.
        this.action_type_ids = action_type_ids;
    }

    public List<Integer> getAction_type_ids() {
        // Returns the stored list, or null if none was set.
        return action_type_ids;
    }

    public void setAction_img(String action_img) {
        this.action_img = action_img;
    }

    public String getAction_img() {
        return action_img;
    }

    public void setAction_status(int action_status) {
        this.action_status = action_status;
    }

    public int getAction_status() {
        return action_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAction_guest() {
        return action_guest;
    }

    public void setAction_guest(String action_guest) {
        this.action_guest = action_guest;
    }

    @Override
    public String toString() {
        // Prints most fields but leaves out signup_end_time, json_str, update_status and
        // action_guest; park_id, browse_num, user_id, isofficial and action_object print without
        // quotes even though they are Strings.
        return "ActionDraft{" +
                "action_object=" + action_object+
                ", isofficial=" + isofficial +
                ", audit_time='" + audit_time + '\'' +
                ", sticky_time='" + sticky_time + '\'' +
                ", audit_remark='" + audit_remark + '\'' +
                ", park_id=" + park_id +
                ", create_user='" + create_user + '\'' +
                ", action_details='" + action_details + '\'' +
                ", action_address='" + action_address + '\'' +
                ", browse_num=" + browse_num +
                ", action_title='" + action_title + '\'' +
                ", action_endtime='" + action_endtime + '\'' +
                ", action_flow='" + action_flow + '\'' +
                ", action_starttime='" + action_starttime + '\'' +
                ", action_num=" + action_num +
                ", user_identifying=" + user_identifying +
                ", sceneid_bigint=" + sceneid_bigint +
                ", action_longitude='" + action_longitude + '\'' +
                ", audit_user='" + audit_user + '\'' +
                ", is_sticky=" + is_sticky +
                ", action_id=" + action_id +
                ", action_type_ids=" + action_type_ids +
                ", action_img='" + action_img + '\'' +
                ", action_status=" + action_status +
                ", user_id=" + user_id +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
