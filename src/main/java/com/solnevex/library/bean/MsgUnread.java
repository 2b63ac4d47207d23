/*
 * Pairs a business type code with a count of unread messages as a simple serializable bean.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class MsgUnread implements Serializable {
    private String business_type_code;
    /**
     * Defaults to 0 when never set; the setter accepts any int, including negatives.
     */
    private int msg_num;

    public String getBusiness_type_code() {
        return business_type_code;
    }

    public void setBusiness_type_code(String business_type_code) {
        this.business_type_code = business_type_code;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }
}
