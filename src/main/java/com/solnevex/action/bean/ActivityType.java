/*
 * Holds one activity type record: an int id, five String fields and an open flag, with getters and
 * setters, and is Serializable. It carries the same fields as ActionType, but the id is an int and
 * there is an extra open flag.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

/**
 * Description:活动类型
 */
public class ActivityType implements Serializable {
    /**
     * Defaults to false; the accessors are isOpen() and setOpen(), so bean tools see the property
     * as "open", not "isOpen".
     */
    private boolean isOpen;
    /**
     * A primitive, so an unset id reads 0 rather than null.
     */
    private int action_type_id;
    private String action_type_name;
    private String create_person;
    private String create_time;
    private String action_type_remark;
    private String park_id;

    public void setAction_type_id(int action_type_id) {
        this.action_type_id = action_type_id;
    }

    public int getAction_type_id() {
        return action_type_id;
    }

    public void setAction_type_name(String action_type_name) {
        this.action_type_name = action_type_name;
    }

    public String getAction_type_name() {
        return action_type_name;
    }

    public void setCreate_person(String create_person) {
        this.create_person = create_person;
    }

    public String getCreate_person() {
        return create_person;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setAction_type_remark(String action_type_remark) {
        this.action_type_remark = action_type_remark;
    }

    public String getAction_type_remark() {
        return action_type_remark;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public String toString() {
        // The string has no class name prefix, and the id and park_id print without quotes, so a
        // null park shows as park_id=null but a null name as action_type_name='null'.
        return "{" +
                "isOpen=" + isOpen +
                ", action_type_id=" + action_type_id+
                ", action_type_name='" + action_type_name + '\'' +
                ", create_person='" + create_person + '\'' +
                ", create_time='" + create_time + '\'' +
                ", action_type_remark='" + action_type_remark + '\'' +
                ", park_id=" + park_id +
                '}';
    }
}
