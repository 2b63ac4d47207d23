package com.solnevex.parking.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 描述：月卡订单详情
 */
@Data
public class MonthCarOrder implements Serializable {

    /**
     * 月卡订单编号，月卡续费订单编号
     */
    private String carMonthcardOrder;

    /**
     * 月卡ID
     */
    private Long carMonthcardId;

    /**
     * 商品金额
     */
    private BigDecimal carMonthcardPrice;

    /**
     * 商品数量
     */
    private Integer carMonthcardNum;

    /**
     * 总计金额
     */
    private BigDecimal carMonthcardAmount;

    /**
     * 订单状态 -1=待支付，0=待调整，1=待办理，2=已交易
     */
    private Integer orderStatus;

    /**
     * 支付状态 -1=未支付，0=部分支付，1=全部支付，2=已退款
     */
    private Integer payStatus;

    /**
     * 支付方式 0=微信支付 1=支付宝支付 2=银行支付 3=其他方式
     */
    private Integer payType;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 停车场ID
     */
    private Long parkId;

    /**
     * 片区ID
     */
    private Long areaId;

    /**
     * 卡有效期
     */
    private Date cardCodeExpireTime;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户名称
     */
    private String userName;

}
