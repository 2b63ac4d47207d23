/*
 * Represents one dictionary entry with its code, name, descriptions, project and status, and can
 * hold nested entries through its child list. Setting value_name also writes the inherited name,
 * so both stay equal as long as the name changes only through the constructors or setValue_name.
 * The check flag lives in this class's own field behind the overridden accessors.
 */
package com.solnevex.library.bean;

import java.util.List;

public class Dict extends BaseLabel {


    /**
     * Leaves every field at its default and never calls setName, so the inherited name is not
     * synced until setValue_name runs.
     */
    public Dict() {

    }

    /**
     * These constructors assign value_name directly and copy it into the inherited name through
     * setName.
     */
    public Dict(String value_code, String value_name) {
        this.value_code = value_code;
        this.value_name = value_name;
        super.setName(value_name);
    }

    /**
     * Only the name is set here, and value_code stays null.
     */
    public Dict(String value_name) {
        this.value_name = value_name;
        super.setName(value_name);
    }

    /**
     * value_id : 1
     * parent_id : 0
     * type_id : 2
     * value_code : lift_name
     * value_name : 电梯名称
     * dicts_value :
     * value_desc : 业委会
     * is_default : 1
     * sort_order : 0
     * status : true
     * Value_Desc : 发
     */

    private int value_id;
    private int parent_id;
    private int type_id;
    private String value_code;
    private String value_name;
    private String dicts_value;
    private String value_desc;
    private int is_default;
    private int sort_order;
    /**
     * Backs the overridden isCheck and setCheck, so calls to them, even through a BaseLabel
     * reference, read and write this field.
     */
    private boolean isCheck;
    /**
     * This field is separate from value_desc despite the similar name; each has its own getter and
     * setter, and neither affects the other.
     */
    private String Value_Desc;
    private boolean isOpen;
    private int project_id;
    private String project_name;
    private boolean status;

    /**
     * Null until set; holds nested Dict entries, so entries can form a tree of any depth.
     */
    private List<Dict> child;


    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }

    public int getValue_id() {
        return value_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setValue_code(String value_code) {
        this.value_code = value_code;
    }

    public String getValue_code() {
        return value_code;
    }

    /**
     * Writing both copies together keeps value_name and the inherited name equal; assigning the
     * field any other way would let them drift apart.
     */
    public void setValue_name(String value_name) {
        this.value_name = value_name;
        super.setName(value_name);
    }

    public String getValue_name() {
        return value_name;
    }

    public void setDicts_value(String dicts_value) {
        this.dicts_value = dicts_value;
    }

    public String getDicts_value() {
        return dicts_value;
    }

    public void setValue_desc(String value_desc) {
        this.value_desc = value_desc;
    }

    public String getValue_desc() {
        return value_desc;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setValue_Desc(String Value_Desc) {
        this.Value_Desc = Value_Desc;
    }

    public String getValue_Desc() {
        return Value_Desc;
    }

    @Override
    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Dict> getChild() {
        return child;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getChild.
     */
    public void setChild(List<Dict> child) {
        this.child = child;
    }
}
