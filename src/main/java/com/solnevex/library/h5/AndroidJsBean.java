/*
 * Simple mutable message object with a type string and a map payload; both stay null until set.
 */
package com.solnevex.library.h5;

import java.util.Map;

/**
 * App 发给 H5 页面的消息：type 为消息类型（如 "token"），data 为内容。
 * 由 fastjson 按 getter 序列化成 {"type":..., "data":{...}}。
 */
public class AndroidJsBean {

    private String type;
    private Map<String, Object> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
