package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PolicyDeclarationRecord implements Serializable {

    /**
     * applyName : 申报名称
     * applyRemark : 申报备注
     * applyStatus : 申报状态
     * applyStatusDesc : 申报状态描述
     * applyTel : 申报电话
     * applyTime : 申报时间
     * companyId : 企业id
     * companyName : 企业名称
     * createTime : 创建时间
     * createUser : 创建人
     * createUserName : 创建人名称
     * id : id
     * parkId : 园区id
     * policyId : 政策id
     * policyName : 政策名称
     * updateTime : 修改时间
     * updateUser : 修改人
     * updateUserName : 修改人名称
     */

    private String applyName;
    private String applyRemark;
    /**
     * A primitive int reads as 0 when unset, never null. The same holds for the other int fields
     * here.
     */
    private int applyStatus;
    private String applyStatusDesc;
    private String applyTel;
    private String applyTime;
    private int companyId;
    private String companyName;
    private String createTime;
    private int createUser;
    private String createUserName;
    private String id;
    private int parkId;
    private String policyId;
    private String policyName;
    private String updateTime;
    private int updateUser;
    private String updateUserName;
}
