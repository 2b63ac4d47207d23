/*
 * One check-in record that links a user to a route application. Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 智车快线签到人_实体
 */
@Data
public class TravelsAttendance implements Serializable {
    private String user_id;//签到人ID
    private int way_apply_id;//行程申请表ID
    private String create_time;//签到时间
    private String nickname;//签到人昵称
    private String user_account;//签到人账号
    private String Photo;//签到人头像

}
