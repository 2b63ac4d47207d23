/*
 * Holds one shared-parking order as a serializable record that ties a lock, a project, a berth, a
 * car owner, payment and a reservation window together. Times are kept as Strings, the amount as
 * BigDecimal, and status or type codes as ints, all set and read through Lombok-generated
 * accessors.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field also changes equality.
 */
@Data
public class MyShareOrderItem implements Serializable {

    /**
     * id
     */
    private String id;

    private String orderNo;

    /**
     * 创建用户
     */
    private String createUser;

    /**
     * 创建用户名称
     */
    private String createUserName;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新用户
     */
    private String updateUser;

    /**
     * 更新用户名称
     */
    private String updateUserName;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 车位挡车器id
     */
    private String parkCarBluetoothLockId;

    /**
     * 挡车器名称
     */
    private String lockName;

    /**
     * 挡车器类型
     */
    private String lockType;

    /**
     * 工程id
     */
    private String projectBuildId;

    /**
     * 工程名称
     */
    private String projectBuildName;

    private String projectBuildArea;

    /**
     * 泊位id
     */
    private String carCarportId;

    /**
     * 泊位名称
     */
    private String carCarportName;

    /**
     * 车场id
     */
    private String parkId;

    /**
     * 车主手机号
     */
    private String carTel;

    private String carNo;

    /**
     * 支付状态
     */
    private int payStatus;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 支付方式
     */
    private int payType;

    /**
     * 预约开始时间
     */
    private String subscribeStartTime;

    /**
     * 预约结束时间
     */
    private String subscribeEndTime;

    /**
     * 预约延迟时间
     */
    private String subscribeDelayTime;

    /**
     * 分享订单类型
     */
    private int orderType;

    /**
     * mac地址
     */
    private String macAddress;

    /**
     * 订单金额
     */
    private BigDecimal orderMoney;

    /**
     * Like the other int codes, this defaults to 0 when never set, so an unset value reads the
     * same as code 0.
     */
    private int carStatus;

    /**
     * Because this is an int rather than a boolean, its accessors are getIsDelay and setIsDelay,
     * and any integer can be stored.
     */
    private int isDelay;

    private String sn;

    /**
     * 订单状态
     */
    private int orderTypeStatus;

    private String useUserId;

    /**
     * 使用人姓名
     */
    private String useUserName;

}
