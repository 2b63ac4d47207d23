package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 园区广告类型详情
 */
@Data
public class ParkAdvertTypeInfoResp implements Serializable {

    /**
     * 广告位ID
     */
    private String id;

    /**
     * 广告类型ID
     */
    private String advertTypeId;

    /**
     * 广告名称
     */
    private String advertName;

    /**
     * 认购开始时间
     */
    private Date subscribeStartTime;

    /**
     * 广告位编码
     */
    private String advertCode;

    /**
     * 是否被使用
     */
    private boolean isUse;

    /**
     * 园区ID
     */
    private Long parkId;

    /**
     * 广告类型名称
     */
    private String advertTypeName;

    /**
     * 最短投放天数
     */
    private int minDays;

    /**
     * 发布最大天数
     */
    private int releaseMaxDays;

    /**
     * 发布最小天数
     */
    private int releaseMinDays;

    /**
     * 租金
     */
    private BigDecimal leaseMoney;

    /**
     * 安装费
     */
    private BigDecimal installationPrice;

    /**
     * 广告规格
     */
    private String typeSize;

    /**
     * 平面效果图
     */
    private String flatImg;

    /**
     * 联系电话
     */
    private String contactTel;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 广告类型编码
     */
    private String advertTypeNum;

    /**
     * 计费方式
     */
    private int priceType;

    /**
     * 计费方式描述
     */
    private String priceTypeDesc;

    /**
     * 最小投放期
     */
    private int minPeriodNum;

    /**
     * 最小投放单位
     */
    private String minPeriodNumDesc;

    /**
     * 最大投放期
     */
    private int maxPeriodNum;

    /**
     * 最大投放单位
     */
    private String maxPeriodNumDesc;

    /**
     * 是否选中
     */
    private boolean select;

    /**
     * 总价
     */
    private BigDecimal totalPrice;

    /**
     * 天数或月数
     */
    private String dateUnit;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;
}
