/*
 * Describes one visitor type entry in a park: its number, name, creator, creation time, remark and
 * an open flag. Fields are read and written only through plain accessors, and toString renders
 * them all as one brace-delimited line of text.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

public class VisitorType implements Serializable {
    private int action_type_id;// 类型编号
    private String action_type_name;// 类型名称
    private String create_person;// 创建者
    private String create_time;// 创建时间
    private String action_type_remark;// 类型描述
    private String park_id;// 园区编号
    /**
     * Because the boolean getter is isOpen and the setter is setOpen, bean tools see this as a
     * property named open, not isOpen.
     */
    private boolean isOpen;

    public void setAction_type_id(int action_type_id) {
        this.action_type_id = action_type_id;
    }

    public int getAction_type_id() {
        return this.action_type_id;
    }

    public void setAction_type_name(String action_type_name) {
        this.action_type_name = action_type_name;
    }

    public String getAction_type_name() {
        return this.action_type_name;
    }

    public void setCreate_person(String create_person) {
        this.create_person = create_person;
    }

    public String getCreate_person() {
        return this.create_person;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setAction_type_remark(String action_type_remark) {
        this.action_type_remark = action_type_remark;
    }

    public String getAction_type_remark() {
        return this.action_type_remark;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return this.park_id;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Prints isOpen first, then the other fields in declaration order. String values are wrapped
     * in single quotes except park_id, which is printed bare. A null field prints as the word
     * null, for example action_type_name='null'.
     */
    @Override
    public String toString() {
        return "{" +
                "isOpen=" + isOpen +
                ", action_type_id=" + action_type_id +
                ", action_type_name='" + action_type_name + '\'' +
                ", create_person='" + create_person + '\'' +
                ", create_time='" + create_time + '\'' +
                ", action_type_remark='" + action_type_remark + '\'' +
                ", park_id=" + park_id +
                '}';
    }
}
