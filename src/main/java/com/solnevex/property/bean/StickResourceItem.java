/*
 * One album entry of a pinned listing: an int type and a url; type reads 0 until set, which is not
 * the picture type 1.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:置顶房源的相册项（type 1 为图片）
 */
public class StickResourceItem implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
