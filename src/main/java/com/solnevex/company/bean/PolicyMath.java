/*
 * Carries a token and an iv string fetched together; nothing here decodes or validates them, and
 * both stay null until set.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

/**
 * 查策网免登录凭证（/api/Sns/GetChaCeToken）。
 */
public class PolicyMath implements Serializable {

    private String token;
    private String iv;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
