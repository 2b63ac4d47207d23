/*
 * Serializable pair of strings, a commenter's nick_name and the comment text. The accessors keep
 * them unchanged, and both are null until set.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 话题下的一条评论摘要：评论人昵称与内容。
 */
public class TopicComment implements Serializable {

    private String nick_name;
    private String comment;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
