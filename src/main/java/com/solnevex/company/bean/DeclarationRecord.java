/*
 * Holds one declaration record as a serializable value object; Lombok @Data generates getters,
 * setters, equals, hashCode and toString from these fields.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeclarationRecord implements Serializable {

    private String companyId;
    private String companyName;
    private String deptFullName;
    private String handleTime;
    private String handleUserId;
    private String handleUserName;
    private String linkman;
    private String mainID;
    private String orderNo;
    private String pEName;
    private String parkId;
    private int policyApplyId;
    private String remark;
    private String sETime;
    /**
     * Primitive int, like policyApplyId, so an unset status reads as 0 rather than null.
     */
    private int status;
    private String statusDesc;
    private String telephone;
    private String createdTime;

}
