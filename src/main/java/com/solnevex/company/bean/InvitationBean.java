/*
 * Holds one phone-number input row; unlike the other beans here, it is not Serializable.
 */
package com.solnevex.company.bean;

/**
 * 短信邀请的一行输入：手机号。
 */
public class InvitationBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
