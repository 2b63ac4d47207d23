/*
 * Carries an integer code plus optional payload fields (a count, a string and a list of MsgUnread
 * items) in one mutable object. Only the code, or the code and string, can be set at construction.
 * The rest come through setters, and unset fields stay 0 or null.
 */
package com.solnevex.library.event;

import com.solnevex.library.bean.MsgUnread;

import java.util.List;

public class MessageEvent {

    private int code;
    private int msgNum;
    private String msgString;

    /**
     * Stays null until setMsgUnreads is called, and the getter hands back the stored reference
     * itself.
     */
    private List<MsgUnread> msgUnreads;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, String msgString) {
        this.code = code;
        this.msgString = msgString;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public List<MsgUnread> getMsgUnreads() {
        return msgUnreads;
    }

    public void setMsgUnreads(List<MsgUnread> msgUnreads) {
        this.msgUnreads = msgUnreads;
    }

    public String getMsgString() {
        return msgString;
    }

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }
}
