/*
 * Serializable bean describing one form field of an action type, with hand-written getters and
 * setters. Each instance carries a label, type name, key, a list of plain option strings, required
 * and revise flags, and an optional list of ActionField entries.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class ActionFieldMap implements Serializable {

    /**
     * content : 活动内容
     * action_type_name : 演唱会
     * key_id : 1
     * option : ["1","2","3"]
     * required : 1
     * revise : 1
     */

    private String content;
    private String action_type_name;
    private String key_id;
    /**
     * The plain option strings, as in the sample above; optionMap is set separately and nothing
     * here derives one from the other.
     */
    private List<String> option;
    /**
     * Integer flags that stay 0 when unset; the sample shows 1 for both required and revise.
     */
    private int required;
    private int revise;
    private List<ActionField> optionMap;


    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * bean's state.
     */
    public List<ActionField> getOptionMap() {
        return optionMap;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setOptionMap(List<ActionField> optionMap) {
        this.optionMap = optionMap;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction_type_name() {
        return action_type_name;
    }

    public void setAction_type_name(String action_type_name) {
        this.action_type_name = action_type_name;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getRevise() {
        return revise;
    }

    public void setRevise(int revise) {
        this.revise = revise;
    }
}
