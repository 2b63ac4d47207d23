/*
 * Serializable wrapper around a single url string, null until set, with a plain getter and setter.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 广告素材附件（Advertisement.advert_file 解析而来），url 为素材地址。
 */
public class AdvertFile implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
