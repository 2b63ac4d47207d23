/*
 * Holds one action type record as six plain String fields with getters and setters, and is
 * Serializable so instances can be stored or sent as bytes; nothing here parses or checks any
 * value.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

public class ActionType implements Serializable{
    /**
     * The id is a String here, while ActivityType keeps the same id as an int, so moving values
     * between the two needs a conversion.
     */
    private String action_type_id;
    private String create_person;
    private String action_type_name;
    /**
     * Kept as raw text; no date format is checked or enforced.
     */
    private String create_time;
    private String action_type_remark;
    private String park_id;

    public String getAction_type_id() {
        return action_type_id;
    }

    public void setAction_type_id(String action_type_id) {
        this.action_type_id = action_type_id;
    }

    public String getCreate_person() {
        return create_person;
    }

    public void setCreate_person(String create_person) {
        this.create_person = create_person;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAction_type_remark() {
        return action_type_remark;
    }

    public void setAction_type_remark(String action_type_remark) {
        this.action_type_remark = action_type_remark;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getAction_type_name() {
        return action_type_name;
    }

    public void setAction_type_name(String action_type_name) {
        this.action_type_name = action_type_name;
    }

    @Override
    public String toString() {
        // Unset fields still print inside their quotes, so a missing name shows as
        // action_type_name='null'.
        return "ActionType{" +
                "action_type_id='" + action_type_id + '\'' +
                ", create_person='" + create_person + '\'' +
                ", action_type_name='" + action_type_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", action_type_remark='" + action_type_remark + '\'' +
                ", park_id='" + park_id + '\'' +
                '}';
    }
}
