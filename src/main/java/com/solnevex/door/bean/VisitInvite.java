package com.solnevex.door.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 邀请记录
 */
@Data
public class VisitInvite implements Serializable{

    private String visit_time;//来访时间
    private String visit_goal;//来访事由
    private String plate_number;//车牌号
    /**
     * Defaults to 0 when the status is never set.
     */
    private int invite_status;//状态
    private String visitor_invite_id;
    private String visit_address;//来访园区
    private String company_name;//来访单位
    private String created_time;//提交时间
    private String phone_number;//联系方式
    private String valid_time;//有效时间
    /**
     * Stored as text, not a number, so callers must parse it.
     */
    private String passable_times;//允许进出次数
}
