/*
 * Holds the WeChat payment parameters that fastjson reads from the payment data string, with a
 * getter and setter for each field. SolneVexWeChatPayPostActivity copies them into a PayReq,
 * taking packages over Package when packages is not empty.
 */
package com.solnevex.library.zhilingpay.wechat;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WeChatBean implements Serializable {

    /**
     * Also passed to registerApp before the pay request is built.
     */
    private String appid;  // 应用ID
    private String partnerid;  //商户号
    private String prepayid;   //预支付交易会话ID
    /**
     * The capitalised field is reached through getPackage and setPackage, so it binds to the JSON
     * property package, while packages is a separate property.
     */
    private String Package;    //扩展字段
    private String packages;    //扩展字段，优先于 Package 使用
    private String noncestr;  //随机字符串
    /**
     * Kept as a string and copied unchanged into the request's timeStamp.
     */
    private String timestamp;  //时间戳
    private String sign;  //签名
    private String orderNumber; //订单号码


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return appid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getNoncestr() {
        return noncestr;
    }


    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }
}
