/*
 * Holds one person from an activity's sign-up list as plain fields with getters and setters, and
 * is Serializable so the whole record can travel through Java serialization.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

/**
 * 描述:活动报名(签到)人员bean，GetActionSignupList 返回的 action_signupList 中的一项
 */
public class ActionAttendance implements Serializable {

    /**
     * All String fields start null until something sets them.
     */
    private String user_id;//报名人ID
    private String user_nickname;//报名人昵称
    private String user_img;//报名人头像
    private String user_tel;//报名人电话
    /**
     * Kept as a raw JSON string; nothing in this class parses it, so readers decode it themselves.
     */
    private String content_json;//报名填写的内容(ActionFieldMap 数组的 json)
    /**
     * An unset status reads as 0, since int fields default to 0.
     */
    private int signup_status;//签到状态

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getContent_json() {
        return content_json;
    }

    public void setContent_json(String content_json) {
        this.content_json = content_json;
    }

    public int getSignup_status() {
        return signup_status;
    }

    public void setSignup_status(int signup_status) {
        this.signup_status = signup_status;
    }
}
