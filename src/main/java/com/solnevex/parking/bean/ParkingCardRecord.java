package com.solnevex.parking.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 停车月卡申请记录（parkMonthCard 接口：GetUserPageList、getCompanyPageList、getParkMonthCardModel）。
 * 以 ParkingCardRecord.class.getSimpleName() 为键放进 Intent，故实现 Serializable。
 */
@Data
public class ParkingCardRecord implements Serializable {

    private Long id;

    //停车区域
    private Long areaId;
    private String areaName;

    //车主与车辆
    private String carName;
    private String carNum;
    private String carTel;
    private String carType;         //车型代码
    private String carNoColor;      //车牌颜色代码
    private String carInfo;         //行驶证图片路径
    private String applyList;       //申请表图片路径

    //审核状态：0 企业审核中，1 物业审核中，其余见各列表
    private int auditStatus;
    private int activateType;
    private int monthcardType;      //月卡类型：1 企业月卡
    private int cardCodeType;
    private int cardCodeExpireTimeStatus;

    private Date applyTime;
    private Date beginTime;
    private Date cardCodeExpireTime;
    private Date companyAuditTime;

    //企业与审核人
    private Long companyId;
    private String companyName;
    private String companyRemark;
    private String companyUserName;
    private String parkRemark;
    private String parkUserName;
    private String createUserName;

    //发票
    private int invoiceType;        //1 需要发票
    private String invoiceStr;
    private String invoiceCode;
    private String invoiceAddress;
    private String invoiceTel;
    private String invoiceBank;
    private String invoiceAccount;
    private int invoiceUserCompany; //1 企业抬头

    //列表中的"添加"项
    private boolean add;
}
