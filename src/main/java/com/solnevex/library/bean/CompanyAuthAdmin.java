/*
 * Carries an approver's name and phone as two strings, stored and returned unchanged, so either
 * stays null until it is set.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 企业管理员（审批人），显示姓名与联系电话。
 */
public class CompanyAuthAdmin implements Serializable {

    private String user_name;
    private String contact_phone;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
