/*
 * A one-field bean that is read and written only through its getter and setter.
 */
package com.solnevex.library.net.bean;

/**
 * 文件上传接口返回的 data：apiFileUrl 为文件上传后的访问地址。
 */
public class UploadBean {

    private String apiFileUrl;

    public String getApiFileUrl() {
        return apiFileUrl;
    }

    public void setApiFileUrl(String apiFileUrl) {
        this.apiFileUrl = apiFileUrl;
    }
}
