/*
 * Carries one company's membership in a park together with the current user's standing in that
 * company, as a plain serializable data holder. Lombok's @Data supplies the getters, equals,
 * hashCode and toString, while the setters are written out by hand. None of them validates or
 * converts its input, so callers own the meaning of every code and string.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyState implements Serializable {
    private int relation_id;//公司入驻园区ID
    private String park_id;//所属园区ID
    private String company_id;//公司ID
    private String company_name;//公司名称
    private String auditing_result;//审核结果 1:通过 2:不通过
    private String created_time;//入驻申请时间
    private String apply_reason;//入驻申请理由
    private String disqualification_cause;//不通过理由
    private String park_company_disqualification_cause;//用户添加公司后，公司在园区管理中被删除（重新入驻）
    private String park_company_map_auditing_result;//用户添加公司后，公司在园区管理中被删除（重新入驻）
    private String company_orgid;//组织机构代码
    private String Certificates_type;//营业执照编号
    private String company_short_name;//公司简称
    private String park_companyrelation_id;//公司与园区绑定关系ID

    /**
     * Left unset, this and is_temporary hold 0, which matches neither listed code, so a check such
     * as == 1 reads an unset value as no.
     */
    private int is_company_admin_user;//是公司管理员 1:是 2:否
    private int is_temporary;//是公司临时用户 1:是 2:否
    /**
     * The setter stores the caller's list reference, so later changes to that list show up here;
     * it stays null until set.
     */
    private List<Role> userRoles;//公司角色

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }


    public void setAuditing_result(String auditing_result) {
        this.auditing_result = auditing_result;
    }


    public void setCertificates_type(String Certificates_type) {
        this.Certificates_type = Certificates_type;
    }


    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }


    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }


    public void setCompany_orgid(String company_orgid) {
        this.company_orgid = company_orgid;
    }

    public void setCompany_short_name(String company_short_name) {
        this.company_short_name = company_short_name;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }


    public void setDisqualification_cause(String disqualification_cause) {
        this.disqualification_cause = disqualification_cause;
    }

    public void setIs_company_admin_user(int is_company_admin_user) {
        this.is_company_admin_user = is_company_admin_user;
    }


    public void setIs_temporary(int is_temporary) {
        this.is_temporary = is_temporary;
    }


    public void setPark_company_disqualification_cause(String park_company_disqualification_cause) {
        this.park_company_disqualification_cause = park_company_disqualification_cause;
    }

    public void setPark_company_map_auditing_result(String park_company_map_auditing_result) {
        this.park_company_map_auditing_result = park_company_map_auditing_result;
    }

    public void setPark_companyrelation_id(String park_companyrelation_id) {
        this.park_companyrelation_id = park_companyrelation_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public void setUserRoles(List<Role> userRoles) {
        this.userRoles = userRoles;
    }

}
