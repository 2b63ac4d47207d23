/*
 * Every field is a String kept as received, with one getter and setter per JSON key. Nothing is
 * parsed or checked here, so created_time stays text, and a missing key leaves null.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 商家消息（/api/MessageNotice/page 的一项）
 * <p>
 * msg_param is the JSON that ActivityTool.goMsgTarget opens; type_image is the icon path.
 */
public class SellerMsgItem implements Serializable {
    private String msg_title;
    private String msg_text;
    /**
     * Holds JSON text, not a parsed object, so a null or malformed value reaches whatever parses
     * it unchanged.
     */
    private String msg_param;
    private String type_image;
    private String created_time;

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }

    public String getMsg_param() {
        return msg_param;
    }

    public void setMsg_param(String msg_param) {
        this.msg_param = msg_param;
    }

    public String getType_image() {
        return type_image;
    }

    public void setType_image(String type_image) {
        this.type_image = type_image;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
