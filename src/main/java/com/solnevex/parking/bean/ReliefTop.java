/*
 * Holds one relief record that links a company's applicant to a park and the park's developer. It
 * carries an authorized amount, an amount already used, a status and a validity type, plus creator
 * and updater audit fields. It has no logic of its own: Lombok generates every accessor, equals,
 * hashCode and toString.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ReliefTop implements Serializable {
    /**主键id*/
    private String id;

    /**创建人id*/
    private String createUser;

    /**创建人姓名*/
    private String createUserName;

    /**创建时间*/
    private Date createTime;

    /**更新人id*/
    private String updateUser;

    /**更新人姓名*/
    private String updateUserName;

    /**更新时间*/
    private Date updateTime;

    /**企业id*/
    private String companyId;

    /**企业名称*/
    private String companyName;

    /**申请人id*/
    private String applyUseId;

    /**申请人电话号码手机号*/
    private String applyUseTel;

    /**申请人名字*/
    private String applyUseName;

    /**电子版合同图片地址*/
    private String teamworkImg;

    /**要免费使用的停车场id*/
    private String parkId;

    /**停车场开发方id*/
    private String parkUserId;

    /**停车场开发方名称*/
    private String parkUserName;

    /**状态*/
    private int useStatus;

    /**授权金额额度*/
    private BigDecimal authorizedAmount;

    /**区域id*/
    private long areaId;

    /**区域名称*/
    private String areaName;

    /**停车场使用抵扣金额*/
    private BigDecimal useSubtractMoney;

    /**有效期类型*/
    private int limitType;

}
