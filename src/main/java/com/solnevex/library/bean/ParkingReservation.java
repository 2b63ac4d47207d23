/*
 * Holds one parking reservation as a serializable data object whose accessors, equals, hashCode
 * and toString come from Lombok's @Data, so it has no logic of its own. Times, amounts and
 * identifiers stay strings, unparsed and unchecked.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ParkingReservation implements Serializable{
    private String carCarportId;
    private String carCarportName;
    private String carNo;
    private String carTel;
    private String createTime;
    private String createUser;
    private String createUserName;
    private String id;
    private String lockName;
    private String lockType;
    private String macAddress;
    private String orderMoney;
    private String orderNo;
    /**
     * Int fields such as this one read as 0 when never set, while the String fields read as null.
     */
    private int orderType;
    private int parkCarBluetoothLockId;
    private String parkId;
    private int payStatus;
    private String payTime;
    private int payType;
    private String projectBuildArea;
    private String projectBuildId;
    private String projectBuildName;
    private String subscribeDelayTime;
    private String subscribeEndTime;
    private String subscribeStartTime;
    private String updateTime;
    private String updateUser;
    private String updateUserName;
    private int isDelay;
    private int carStatus;
    private String sn;
}
