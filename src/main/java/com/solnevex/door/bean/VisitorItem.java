/*
 * Carries one visitor application record as plain fields: the applicant, the validity and apply
 * times, the audit outcome and the park details.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field, so no
 * accessor is written out here.
 */
@Data
public class VisitorItem implements Serializable {
    private String visitor_apply_id;
    private String visitor_user_id;
    private int visitor_type;
    private String validity_time;
    private int accredit_type;
    private String apply_time;
    private String visit_goal;
    private String door_group_id;// 门禁组编号
    private int audit_status;
    private String audit_time;      //审核时间
    private String audit_remark;     //审核备注
    private String park_id;
    private String open_id;
    private String visitor_user_tel;// 手机号
    private String visitor_user_name;// 用户姓名
    private String visitor_user_num;
    private String visitor_user_img;
    private String create_time;
    private String park_user_name;
    private String building_name;
    /**
     * Starts as an empty string rather than null, so reading it before any set never yields null.
     */
    private String pass_num ="";

}
