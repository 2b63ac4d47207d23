/*
 * Carries the result of a token grant; access_token and refresh_token are kept as opaque strings,
 * and nothing here checks their format or expiry.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 登录/刷新 token 的返回（passport /oauth/token）。
 * wx_bound 为该微信是否已绑定账号，wx_user 为微信用户信息。
 */
public class LoginToken implements Serializable {

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * A primitive boolean, so a response without this key reads as false, the same as an account
     * that is not bound.
     */
    private boolean wx_bound;
    /**
     * Stays null when the response carries no WeChat user object, so check it before reading its
     * fields.
     */
    private WxUser wx_user;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public boolean isWx_bound() {
        return wx_bound;
    }

    public void setWx_bound(boolean wx_bound) {
        this.wx_bound = wx_bound;
    }

    public WxUser getWx_user() {
        return wx_user;
    }

    public void setWx_user(WxUser wx_user) {
        this.wx_user = wx_user;
    }
}
