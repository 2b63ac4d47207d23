/*
 * Holds one record keyed by pass_id: room, park and company identifiers, creation time and creator
 * details, a status string, audit fields, pass-holder fields, a list of ArticleItemBean entries
 * and a list of file strings. Only room_id and room_name start as empty strings; every other field
 * starts null, including both lists. Getters return the stored references and setters store what
 * they are given, so a list obtained from this object is shared with it rather than copied.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleItem implements Serializable {

    /**
     * room_id :
     * room_name :
     * pass_id :
     * park_id :
     * created_time :
     * pass_date :
     * user_mobile :
     * created_user_name :
     * created_userid :
     * company_id :
     * company_name :
     * status : 1
     * audit_userid :
     * audit_user_name :
     * audit_time :
     * audit_reason :
     * pass_userid :
     * pass_user_name :
     * pass_jobno :
     * pass_addr :
     * pass_time :
     * pass_reason :
     * items : [{"pass_id":"","resource_name":"笔记本电脑","quantity":1}]
     * files : []
     */
    private String room_id = "";
    /**
     * room_id and room_name start as "", so reading them gives null only if a caller explicitly
     * sets null.
     */
    private String room_name = "";
    private String pass_id;
    private String park_id;
    private String created_time;
    private String pass_date;
    private String user_mobile;
    private String created_user_name;
    private String created_userid;
    private String company_id;
    private String company_name;
    /**
     * status is a String, not a number, so a check for status 1 must compare strings, for example
     * "1".equals(getStatus()), rather than use ==.
     */
    private String status;
    /**
     * The audit fields are independent strings; setting audit_time does not touch audit_userid,
     * audit_user_name or audit_reason.
     */
    private String audit_userid;
    private String audit_user_name;
    private String audit_time;
    private String audit_reason;
    private String pass_userid;
    private String pass_user_name;
    private String pass_jobno;
    private String pass_addr;
    private String pass_time;
    private String pass_reason;
    /**
     * Each ArticleItemBean entry carries its own pass_id; nothing here copies this record's
     * pass_id into the entries.
     */
    private List<ArticleItemBean> items;
    /**
     * Holds file entries as plain strings; this class does not look inside them.
     */
    private List<String> files;

    public String getPass_id() {
        return pass_id;
    }

    public void setPass_id(String pass_id) {
        this.pass_id = pass_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getPass_date() {
        return pass_date;
    }

    public void setPass_date(String pass_date) {
        this.pass_date = pass_date;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudit_userid() {
        return audit_userid;
    }

    public void setAudit_userid(String audit_userid) {
        this.audit_userid = audit_userid;
    }

    public String getAudit_user_name() {
        return audit_user_name;
    }

    public void setAudit_user_name(String audit_user_name) {
        this.audit_user_name = audit_user_name;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public String getPass_userid() {
        return pass_userid;
    }

    public void setPass_userid(String pass_userid) {
        this.pass_userid = pass_userid;
    }

    public String getPass_user_name() {
        return pass_user_name;
    }

    public void setPass_user_name(String pass_user_name) {
        this.pass_user_name = pass_user_name;
    }

    public String getPass_jobno() {
        return pass_jobno;
    }

    public void setPass_jobno(String pass_jobno) {
        this.pass_jobno = pass_jobno;
    }

    public String getPass_addr() {
        return pass_addr;
    }

    public void setPass_addr(String pass_addr) {
        this.pass_addr = pass_addr;
    }

    public String getPass_time() {
        return pass_time;
    }

    public void setPass_time(String pass_time) {
        this.pass_time = pass_time;
    }

    public String getPass_reason() {
        return pass_reason;
    }

    public void setPass_reason(String pass_reason) {
        this.pass_reason = pass_reason;
    }

    /**
     * Returns the list field itself, so adding to the result changes this object; it is null until
     * setItems is called.
     */
    public List<ArticleItemBean> getItems() {
        return items;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list show up here, and null
     * is accepted.
     */
    public void setItems(List<ArticleItemBean> items) {
        this.items = items;
    }

    /**
     * Returns the stored files list, or null if setFiles was never called.
     */
    public List<String> getFiles() {
        return files;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so both sides see later edits.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    /**
     * Returns room_id, which is "" rather than null when it was never set.
     */
    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

}
