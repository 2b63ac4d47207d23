/*
 * Pairs an uploaded file's type label with its address; both are stored and returned unchanged,
 * with no check that url is well formed.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 已上传的一个文件：类型 type 与地址 url，提交时整列表转成 JSON 发给服务端。
 */
public class MediaFile implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
