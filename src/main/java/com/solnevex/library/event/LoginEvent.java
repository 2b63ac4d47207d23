/*
 * Immutable carrier for one authorization result: both fields are set only in the constructor and
 * exposed only through getters.
 */
package com.solnevex.library.event;

import java.io.Serializable;

/**
 * 微信授权登录结果，经 EventBus 从 WXEntryActivity 发给登录页。
 * repCode 为 0 表示授权成功，code 为微信返回的授权码。
 * 登录页把它放进 Bundle 转发，所以要 Serializable。
 */
public class LoginEvent implements Serializable {

    private int repCode;
    /**
     * Authorization code, meaningful when repCode is 0.
     */
    private String code;

    public LoginEvent(int repCode, String code) {
        this.repCode = repCode;
        this.code = code;
    }

    public int getRepCode() {
        return repCode;
    }

    public String getCode() {
        return code;
    }
}
