/*
 * Holds one user returned by a keyword search, with plain accessors, and is Serializable so an
 * entry can be carried whole.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

/**
 * 按关键字查到的用户（/api/RegisterUser/QueryUsers 的列表项）。
 */
public class Staff implements Serializable {

    private String user_id;         //用户ID
    private String user_account;    //手机号
    private String nickname;        //昵称
    private String Photo;           //头像
    /**
     * An int, while user_id is a String, so the two IDs cannot be compared directly.
     */
    private int relation_id;        //员工关联公司ID
    /**
     * An unset status reads as 0, the same value as the first listed code.
     */
    private int status;             //审批结果：0:申请，1:已添加，2：待审核

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        // Assigns Photo directly, since the parameter differs from the field only in case.
        Photo = photo;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
