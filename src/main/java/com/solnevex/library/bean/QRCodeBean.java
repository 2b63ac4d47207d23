/*
 * Serializable holder for QR code data: the code, a business type code, a JSON parameter string, a
 * user id, an end time and a remark, each a String with plain accessors.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 二维码实体类
 */
public class QRCodeBean implements Serializable {

    /**
     * Public string constant; nothing in this class reads it.
     */
    public static final String KEY_JSON_PARAM = "qr_json_param";

    private String qrcode;// 二维码

    private String businessTypeCode;// 二维码类型

    private String jsonParam;

    private String userId;

    /**
     * End time is raw text; nothing here parses it or checks for expiry.
     */
    private String endTime;

    private String remark;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public String getJsonParam() {
        return jsonParam;
    }

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Builds a readable dump of all six fields; userId is the only value printed without
        // quotes, and null fields appear as null.
        return "QRCodeBean{" +
                "qrcode='" + qrcode + '\'' +
                ", businessTypeCode='" + businessTypeCode + '\'' +
                ", jsonParam='" + jsonParam + '\'' +
                ", userId=" + userId +
                ", endTime='" + endTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
