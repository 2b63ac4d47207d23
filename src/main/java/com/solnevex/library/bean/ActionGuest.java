/*
 * Serializable holder for one guest's name, avatar, organisation, position and type, read and
 * written only through plain accessors with no checks.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 活动嘉宾。index 为嘉宾在列表中的序号（字符串）。
 */
public class ActionGuest implements Serializable {

    /**
     * Every field is null until its setter runs.
     */
    private String name;
    private String avatar;
    private String org;
    private String position;
    private String type;
    /**
     * Stored as a string, so comparing two indexes as text puts "10" before "2"; parse them first
     * to order by number.
     */
    private String index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
