/*
 * Mutable serializable record of one property process instance: its ids and code, the process it
 * belongs to, the current and previous node, the form used, creator details and status. Every
 * field has a plain getter and setter that store or return the value unchanged. Ids are mixed,
 * some int and some String, so callers must match each field's type. No field is validated or
 * derived from another.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 物业-记录
 */

public class PropertyRecordItem implements Serializable {

    /**
     * Int fields such as this default to 0 until set; a 0 may mean either unset or a real value.
     */
    private int instance_id;
    public void setInstance_id(int instance_id) {
        this.instance_id = instance_id;
    }
    public int getInstance_id() {
        return instance_id;
    }

    private String instance_code;
    public void setInstance_code(String instance_code) {
        this.instance_code = instance_code;
    }
    public String getInstance_code() {
        return instance_code;
    }

    private int process_id;
    public void setProcess_id(int process_id) {
        this.process_id = process_id;
    }
    public int getProcess_id() {
        return process_id;
    }

    private String process_name;
    public void setProcess_name(String process_name) {
        this.process_name = process_name;
    }
    public String getProcess_name() {
        return process_name;
    }

    private int priority;
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public int getPriority() {
        return priority;
    }

    private String park_id;
    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }
    public String getPark_id() {
        return park_id;
    }

    /**
     * Node ids are Strings while process_id and form_id are ints, so the two kinds cannot be
     * compared without a conversion.
     */
    private String node_id;
    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }
    public String getNode_id() {
        return node_id;
    }

    private int node_type;
    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }
    public int getNode_type() {
        return node_type;
    }

    private String node_name;
    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }
    public String getNode_name() {
        return node_name;
    }

    /**
     * The previous-node fields mirror the current-node trio of id, name and type and are set
     * separately; nothing keeps them in step with node_id.
     */
    private String pre_node_id;
    public void setPre_node_id(String pre_node_id) {
        this.pre_node_id = pre_node_id;
    }
    public String getPre_node_id() {
        return pre_node_id;
    }

    private String pre_node_name;
    public void setPre_node_name(String pre_node_name) {
        this.pre_node_name = pre_node_name;
    }
    public String getPre_node_name() {
        return pre_node_name;
    }

    private int pre_node_type;
    public void setPre_node_type(int pre_node_type) {
        this.pre_node_type = pre_node_type;
    }
    public int getPre_node_type() {
        return pre_node_type;
    }

    private int form_id;
    public void setForm_id(int form_id) {
        this.form_id = form_id;
    }
    public int getForm_id() {
        return form_id;
    }

    private int form_type;
    public void setForm_type(int form_type) {
        this.form_type = form_type;
    }
    public int getForm_type() {
        return form_type;
    }

    private String location;
    public void setLocation(String location) {
        this.location = location;
    }
    public String getLocation() {
        return location;
    }

    /**
     * Finished flag, false until set; it has two readers, getIs_finished and is_finished, which
     * both return this same field.
     */
    private boolean is_finished;
    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }
    public boolean getIs_finished() {
        return is_finished;
    }

    private int status;
    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    /**
     * Time kept as raw text; no parsing or format check happens here, so callers must parse it
     * themselves.
     */
    private String created_time;
    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
    public String getCreated_time() {
        return created_time;
    }

    private int user_type;
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
    public int getUser_type() {
        return user_type;
    }

    /**
     * The creator id is an int while the creator name and mobile next to it are Strings.
     */
    private int created_userid;
    public void setCreated_userid(int created_userid) {
        this.created_userid = created_userid;
    }
    public int getCreated_userid() {
        return created_userid;
    }

    private String created_user_name;
    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }
    public String getCreated_user_name() {
        return created_user_name;
    }

    private String created_user_mobile;
    public void setCreated_user_mobile(String created_user_mobile) {
        this.created_user_mobile = created_user_mobile;
    }
    public String getCreated_user_mobile() {
        return created_user_mobile;
    }

    private String remark;
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    private String current_user_name;
    public void setCurrent_user_name(String current_user_name) {
        this.current_user_name = current_user_name;
    }
    public String getCurrent_user_name() {
        return current_user_name;
    }

    /**
     * Template and filled content are held as opaque strings; this class neither parses them nor
     * checks that the content matches the template.
     */
    private String form_template;
    public void setForm_template(String form_template) {
        this.form_template = form_template;
    }
    public String getForm_template() {
        return form_template;
    }

    private String form_content;
    public void setForm_content(String form_content) {
        this.form_content = form_content;
    }
    public String getForm_content() {
        return form_content;
    }

    private String process_version;
    public void setProcess_version(String process_version) {
        this.process_version = process_version;
    }
    public String getProcess_version() {
        return process_version;
    }

    /**
     * instance_sn sits beside instance_id and instance_code as a third, independent identifier
     * field; setting one does not touch the others.
     */
    private String instance_sn;

    public String getInstance_sn() {
        return instance_sn;
    }

    public void setInstance_sn(String instance_sn) {
        this.instance_sn = instance_sn;
    }

    /**
     * Returns the same field as getIs_finished, so the two readers never differ.
     */
    public boolean is_finished() {
        return is_finished;
    }

    /**
     * repairs_id is a String id, null until set, unlike the int instance_id.
     */
    private String repairs_id;

    public String getRepairs_id() {
        return repairs_id;
    }

    public void setRepairs_id(String repairs_id) {
        this.repairs_id = repairs_id;
    }
}
