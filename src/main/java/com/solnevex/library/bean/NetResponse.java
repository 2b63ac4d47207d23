/*
 * Keeps the payload unparsed so one envelope type fits every endpoint; code is a primitive int, so
 * a reply missing it reads as 0.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 接口返回体：code、message 与 data（data 原样保留为 JSON 字符串，由调用方再解析）。
 */
public class NetResponse implements Serializable {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
