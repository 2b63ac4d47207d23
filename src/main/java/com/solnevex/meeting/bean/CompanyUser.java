/*
 * Lombok's @Data generates accessors, equals and hashCode over all four fields, click included.
 * users starts as an empty list rather than null.
 */
package com.solnevex.meeting.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 园区公司及其用户id（/api/ParkCompany/GetCompanyUserList 的一项）。
 * click 不来自接口，是与会人员页面记下的“全部已选”状态。
 */
@Data
public class CompanyUser implements Serializable {
    private String company_id;
    private String company_name;
    private List<String> users = new ArrayList<>();//用户id

    private boolean click;
}
