/*
 * Carries a park's month-card settings as one serializable response object: audit fields,
 * quantity, prices, image and area, plus a set of day-count limits.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString at compile time, so a new
 * field gets its accessors and joins equality with no further code.
 */
@Data
public class ParkMonthCardSetResp implements Serializable {

    private Long id;

    private Long createUser;

    private String createUserName;

    private Date createTime;

    private Long updateUser;

    private String updateUserName;

    private Date updateTime;

    /**
     * Wrapper fields like this read as null when unset, while the int day-count fields below
     * default to 0, so an unset limit cannot be told apart from a limit of zero.
     */
    private Integer quantity;

    private Integer consumeMonth;

    private Long parkId;

    //月卡价格
    private BigDecimal monthcardPrice;

    //车公司价格
    private BigDecimal carCompanyPrice;

    //月卡图片
    private String monthcardImg;

    //区域id
    private Long areaId;

    //区域名称
    private String areaName;

    /**
     * 月卡可提前办理天数
     */
    private int monthCardAheadDays;

    /**
     * 有效期剩余天数
     */
    private int monthCardSurplusMinDays;

    /**
     * 月卡最短可购买天数
     */
    private int monthCardMinDays;

    /**
     * 最大购卡天数
     */
    private int monthCardMaxDays;

    /**
     * 月卡有效期天数
     */
    private int monthCardUseDays;

    /**
     * 年卡有效期
     */
    private int monthCardYearNum;

    /**
     * 月卡间隔购买天数
     */
    private int monthCardIntervalDays;
}
