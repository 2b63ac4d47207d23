/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString over every field,
 * the page-state fields included. children starts as an empty list, so a node without sub-nodes
 * reads as empty rather than null unless something writes null into it.
 */
package com.solnevex.meeting.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 公司部门人员树的节点（/api/company_unit_user/GetCompanyUnitUsersTree）。
 * attrKey 为 "0" 是员工（value 为用户id，extend1 为头像，position 为职位），其余是公司或部门。
 * click/flag/show/index 不来自接口，是选人页面记下的勾选、展开和层级状态。
 */
@Data
public class CompanyUnit implements Serializable {
    private String text;//名称
    private String value;//id
    private String attrKey;//节点类型 0:员工
    private String extend1;//头像
    private String position;//职位
    private List<CompanyUnit> children = new ArrayList<>();

    private boolean click;//是否勾选
    private boolean flag;//是否展开（箭头）
    private boolean show;//是否显示子节点
    private int index;//层级 0:顶层
}
