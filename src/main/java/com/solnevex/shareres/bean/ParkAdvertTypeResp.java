/*
 * Carries one park advertising type or slot record for a response, with its pricing, rental-period
 * limits, contact details and audit fields; Lombok builds all the accessors, so the class has no
 * behaviour of its own.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ParkAdvertTypeResp implements Serializable {

    private String id;
    private String advertTypeName;
    private String advertTypeNum;
    private   String areaName;
    private String contactTel;
    private String contactName;
    private String flatImg;
    private String typeSize;
    private int minDays;
    private int releaseMaxDays;
    private int releaseMinDays;
    private BigDecimal advertPrice;
    private BigDecimal installationPrice;
    private String advertRemark;
    private Long parkId;
    private Long createUser;
    private String createUserName;
    private Date createTime;
    private Long updateUser;
    private String updateUserName;
    private Date updateTime;

    private String advertCode;
    private String advertName;

    private String advertTypeId;

    /**
     * 是否启用
     */
    private boolean isUse;
    /**
     * 租赁金
     */
    private BigDecimal leaseMoney;
    /**
     * 租赁开始时间
     */
    private  Date subscribeStartTime;
    /**
     * 价格计算方式
     */
    private  int priceType;
    /**
     * Text kept beside the numeric priceType; nothing here ties the two together, so whoever fills
     * one must set the other too.
     */
    private  String priceTypeDesc;
    /**
     * 最小租赁期数
     */
    private  int minPeriodNum;
    private  String minPeriodNumDesc;
    /**
     * 最大租赁数
     */
    private  int maxPeriodNum;
    private  String maxPeriodNumDesc;
}
