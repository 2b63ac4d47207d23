/*
 * Holds one company membership request and its audit outcome, as the field comments label them,
 * using hand-written getters and setters rather than Lombok. Next to the flat user fields it also
 * keeps a nested User object and separate email, sex and username values. The class overrides
 * neither equals nor hashCode, so two instances are equal only when they are the same object.
 */
package com.solnevex.company.bean;

import com.solnevex.library.bean.User;

import java.io.Serializable;

public class PersonnelMatters implements Serializable {
    private int relation_id; // 员工关联公司ID
    private String company_id;// 公司ID
    private  String auditing_time;//审核时间
    private  String auditing_person;//审核人
    /**
     * A primitive int, so an unset result reads as 0 rather than null; relation_id and sex behave
     * the same way.
     */
    private int auditing_result;//审核结果
    private  String user_id;//用户ID
    private  String user_account;//用户手机号
    private  String created_time;//申请时间
    private  String remark;//备注
    private  String apply_reason;//申请原因
    private  String disqualification_cause;//不通过原因
    private  String CompanyPhoto;//公司照片
    /**
     * Stored as a separate reference next to the flat user_id and user_account copies; nothing in
     * this class keeps the nested object and those copies in step.
     */
    private User user_entity;

    /**
     * Unlike the other fields, user_email and sex are left out of toString.
     */
    private String user_email;
    private int sex;

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getAuditing_time() {
        return auditing_time;
    }

    public void setAuditing_time(String auditing_time) {
        this.auditing_time = auditing_time;
    }

    public String getAuditing_person() {
        return auditing_person;
    }

    public void setAuditing_person(String auditing_person) {
        this.auditing_person = auditing_person;
    }

    public int getAuditing_result() {
        return auditing_result;
    }

    public void setAuditing_result(int auditing_result) {
        this.auditing_result = auditing_result;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public String getDisqualification_cause() {
        return disqualification_cause;
    }

    public void setDisqualification_cause(String disqualification_cause) {
        this.disqualification_cause = disqualification_cause;
    }

    public String getCompanyPhoto() {
        return CompanyPhoto;
    }

    /**
     * The parameter name differs from the field only in letter case, so the assignment needs no
     * this qualifier; bean tools see the property as companyPhoto.
     */
    public void setCompanyPhoto(String companyPhoto) {
        CompanyPhoto = companyPhoto;
    }

    public User getUser_entity() {
        return user_entity;
    }

    public void setUser_entity(User user_entity) {
        this.user_entity = user_entity;
    }

    /**
     * These accessors come before the username field declaration, which Java allows because the
     * order of fields does not limit which methods can use them.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String username;

    @Override
    public String toString() {
        // String concatenation prints any null field as the text null and renders user_entity
        // through its own toString; company_id and user_id appear without quotes even though they
        // are strings.
        return "PersonnelMatters{" +
                "relation_id=" + relation_id +
                ", company_id=" + company_id +
                ", auditing_time='" + auditing_time + '\'' +
                ", auditing_person='" + auditing_person + '\'' +
                ", auditing_result=" + auditing_result +
                ", user_id=" + user_id  +
                ", user_account='" + user_account + '\'' +
                ", created_time='" + created_time + '\'' +
                ", remark='" + remark + '\'' +
                ", apply_reason='" + apply_reason + '\'' +
                ", disqualification_cause='" + disqualification_cause + '\'' +
                ", CompanyPhoto='" + CompanyPhoto + '\'' +
                ", user_entity=" + user_entity +
                ", username='" + username + '\'' +
                '}';
    }
}
