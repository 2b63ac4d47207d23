/*
 * Fixes type and url at construction and has no setters, so an entry changes kind only by being
 * replaced; the one-argument constructor leaves url null, e.g. for the add cell.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 待发布图片列表的一项。type：0 本地图片，1 服务端图片（url 为服务端路径），2 末尾的“添加”格。
 */
public class PushImage implements Serializable {

    private int type;
    private String url;

    public PushImage(int type) {
        this.type = type;
    }

    public PushImage(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
