/*
 * Serializable holder for the WeChat fields unionid, nickname and avatarUrl. The accessors store
 * and return the strings as given, so each one is null until its setter runs.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 登录返回里的微信用户信息（未绑定手机时用来去绑定）。
 */
public class WxUser implements Serializable {

    private String unionid;
    private String nickname;
    private String avatarUrl;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
