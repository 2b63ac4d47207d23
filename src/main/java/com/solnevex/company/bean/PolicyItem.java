package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PolicyItem  implements Serializable {

    /**
     * applyStatus : 申报状态
     * applyStatusDesc : 申报状态描述
     * ccwId : id
     * companyId : 企业id
     * deptFullName : 主管部门全称
     * mainID : 政策id
     * pEName : 政策名称
     * parkId : 园区id
     * sETime : 申报时间
     * seStatus :有效性
     */

    private int applyStatus;
    private String applyStatusDesc;
    private int ccwId;
    /**
     * companyId and parkId are Strings here but ints in PolicyDeclarationRecord. Convert them when
     * copying between the two.
     */
    private String companyId;
    private String deptFullName;
    private String mainID;
    private String pEName;
    private String parkId;
    private String sETime;
    private int seStatus;
    private String seStatusDesc;
    private String startTime;
    private String endTime;
    private String pEID;
}
