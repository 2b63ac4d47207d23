/*
 * Plain holder that pairs a message code and a business code with an int flag for new content,
 * exposed through conventional getters and setters.
 */
package com.belvivo.solnevex.bean;

public class MsgUnRead {

    private String message_code;
    private String business_code;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers; it defaults to
     * 0 when unset.
     */
    private int is_having_new;

    public String getMessage_code() {
        return message_code;
    }

    public void setMessage_code(String message_code) {
        this.message_code = message_code;
    }

    public String getBusiness_code() {
        return business_code;
    }

    public void setBusiness_code(String business_code) {
        this.business_code = business_code;
    }

    public int getIs_having_new() {
        return is_having_new;
    }

    public void setIs_having_new(int is_having_new) {
        this.is_having_new = is_having_new;
    }
}
