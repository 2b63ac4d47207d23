/*
 * Serializable record of one approval node: which approval, instance, park and process it belongs
 * to, the node's name and type, and whether it is finished. It also records who audited it, when,
 * with what comments and with what result. It holds data only, with a plain getter and setter per
 * field and no validation.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:审批节点信息
 */
public class AuditRecordItem implements Serializable {

    private String approve_id;
    private String instance_id;
    private String park_id;
    private String process_id;
    private String node_name;
    /**
     * Defaults to false until set; the getter name isIs_finished comes from the field name plus
     * the boolean is prefix.
     */
    private boolean is_finished;
    private String audit_user;
    /**
     * The audit time is kept as text; no date parsing or format check happens here.
     */
    private String audit_time;
    private String audit_comments;
    /**
     * The result is free text, with no set of allowed values enforced.
     */
    private String audit_result;
    /**
     * A plain int code that is 0 until set; no meanings are defined in this class.
     */
    private int node_type;

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getInstance_id() {
        return instance_id;
    }

    public void setInstance_id(String instance_id) {
        this.instance_id = instance_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getProcess_id() {
        return process_id;
    }

    public void setProcess_id(String process_id) {
        this.process_id = process_id;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public boolean isIs_finished() {
        return is_finished;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }

    public String getAudit_user() {
        return audit_user;
    }

    public void setAudit_user(String audit_user) {
        this.audit_user = audit_user;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_comments() {
        return audit_comments;
    }

    public void setAudit_comments(String audit_comments) {
        this.audit_comments = audit_comments;
    }

    public String getAudit_result() {
        return audit_result;
    }

    public void setAudit_result(String audit_result) {
        this.audit_result = audit_result;
    }

    public int getNode_type() {
        return node_type;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }
}
