/*
 * Carries one stop record for a car in a park as plain fields; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, and Serializable allows Java serialization.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class StopCard implements Serializable {
    private int carMonthCardId;
    private String carNo;
    private int id;
    /**
     * These old times, the audit time and the update time are kept as String, while the stop
     * periods are Date, so no conversion happens here.
     */
    private String oldBeginTime;
    private String oldEndTime;
    private String parkAuditRemark;
    private String parkAuditTime;
    private int parkAuditUserId;
    private String parkAuditUserName;
    private int parkId;
    private Date stopBeforeBeginTime;
    private Date stopBeforeEndTime;
    private Date stopBeginTime;
    private int stopDays;
    private Date stopEndTime;
    private Date stopLaterBeginTime;
    private Date stopLaterEndTime;
    private int stopStatus;
    private String stopStatusDesc;
    private Date createTime;
    private int createUser;
    private String createUserName;
    private String createUserTel;
    private String updateTime;
    private int updateUser;
    private String updateUserName;
    private String areaName;
}
