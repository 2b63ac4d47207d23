/*
 * Describes one sign-up form field: its id, key, display name, control type, choice list, and
 * required, revise and select settings. The four constructors fill different subsets and leave the
 * rest at Java defaults, so callers must set any missing field afterwards.
 */
package com.solnevex.action.bean;

import com.solnevex.library.bean.ActionField;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:活动报名实体类
 */
public class ActionSignUp implements Serializable{

    private int id;
    private String key_id;
    private String field_name;//字段名称 例如：姓名
    private String action_type_name;
    /**
     * int flag; only the seven-argument constructor sets it, the others leave it 0.
     */
    private int required;
    /**
     * Set only by the three-argument constructor or its setter.
     */
    private int resId;

    private String  type;//控件类别
    /**
     * Stored and returned as the same list, null until set; no constructor fills it.
     */
    private List<ActionField> option;
    /**
     * Primitive, so false when unset.
     */
    private boolean  select;
    private int revise;

    public ActionSignUp() {
    }

    /**
     * Leaves select false and required, revise and resId at 0.
     */
    public ActionSignUp(int id, String key_id, String field_name, String action_type_name) {
        this.id = id;
        this.key_id = key_id;
        this.field_name = field_name;
        this.action_type_name = action_type_name;
    }

    /**
     * select is a Boolean auto-unboxed on assignment, so passing null throws NullPointerException.
     */
    public ActionSignUp(int id, String key_id, String field_name, String action_type_name, Boolean select, int required, int revise) {
        this.id = id;
        this.key_id = key_id;
        this.field_name = field_name;
        this.action_type_name = action_type_name;
        this.select = select;
        this.required = required;
        this.revise = revise;
    }

    /**
     * Leaves id at 0 and action_type_name, type and option null.
     */
    public ActionSignUp(String key_id, String field_name,int resId) {
        this.resId=resId;
        this.key_id = key_id;
        this.field_name = field_name;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getAction_type_name() {
        return action_type_name;
    }

    public void setAction_type_name(String action_type_name) {
        this.action_type_name = action_type_name;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ActionField> getOption() {
        return option;
    }

    public void setOption(List<ActionField> option) {
        this.option = option;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getRevise() {
        return revise;
    }

    public void setRevise(int revise) {
        this.revise = revise;
    }
}
