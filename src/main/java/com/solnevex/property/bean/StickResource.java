/*
 * Pairs a key with a value string that holds a JSON array of StickResourceItem; nothing here
 * parses it, so callers decode value themselves.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:置顶房源（key 为房源id，value 为 StickResourceItem 的 JSON 数组）
 */
public class StickResource implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
