/*
 * Holds one HTTP call's outcome in two layers: the transport result and the fields of the server's
 * JSON envelope. The transport layer is the status code, error text and raw body. The envelope
 * fields are code, raw JSON, data, message, error and a success flag. The three-argument
 * constructor fills only the transport layer. The envelope fields stay at their defaults until
 * their setters are called.
 */
package com.solnevex.library.net.bean;

import java.io.Serializable;

/**
 * 网络请求通用bean,包含http状态和返回值
 */
public class NetBean implements Serializable {
    int httpCode;  // http 调用状态
    String httpError; // http 错误提示
    String httpBody;  // http 返回原始内容
    /**
     * Starts at 1024, a value matching none of the HttpState codes 0, 401 or 9999, until
     * setRepCode runs.
     */
    int repCode = 1024;  //服务器json 调用状态
    String repJson; //服务器json内容 原始内容
    /**
     * DictModel parses this string as a JSON array of Dict.
     */
    String repData;  //服务器json Data内容
    String repMsg; // 服务器json Message内容
    String repError; // 服务器json Error内容
    /**
     * False by default. It is set only through setSuccess, separately from repCode.
     */
    boolean isSuccess; // 服务器json 调用状态

    public NetBean() {
    }

    public NetBean(int httpCode, String httpError, String httpBody) {
        this.httpCode = httpCode;
        this.httpError = httpError;
        this.httpBody = httpBody;
    }


    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }


    public String getHttpBody() {
        return httpBody;
    }

    public void setHttpBody(String httpBody) {
        this.httpBody = httpBody;
    }

    public int getRepCode() {
        return repCode;
    }

    public void setRepCode(int repCode) {
        this.repCode = repCode;
    }


    public String getRepJson() {
        return repJson;
    }

    public void setRepJson(String repJson) {
        this.repJson = repJson;
    }

    public String getRepData() {
        return repData;
    }

    public void setRepData(String repData) {
        this.repData = repData;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public String getRepError() {
        return repError;
    }

    public void setRepError(String repError) {
        this.repError = repError;
    }

    public String getHttpError() {
        return httpError;
    }

    public void setHttpError(String httpError) {
        this.httpError = httpError;
    }

    /**
     * Prints every field, including the raw body and JSON, so the output can be as long as the
     * response.
     */
    @Override
    public String toString() {
        return "NetBean{" +
                "httpCode=" + httpCode +
                ", httpError='" + httpError + '\'' +
                ", httpBody='" + httpBody + '\'' +
                ", repCode=" + repCode +
                ", repJson='" + repJson + '\'' +
                ", repData='" + repData + '\'' +
                ", repMsg='" + repMsg + '\'' +
                ", repError='" + repError + '\'' +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
