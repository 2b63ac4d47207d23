package com.solnevex.library.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString from every field, so adding a field
 * also changes equality.
 */
@Data
public class ParkAdvertOrderResp implements Serializable {
    private String id;
    private String advertOrder;//广告位上刊计划单号
    private Date advertMaxTime;
    private int orderNum;
    private String contact;//上刊人
    private String createTel;//上刊人电话
    private Long companyId;//企业id
    private String companyName;
    private Long roomId;//房间id
    private String roomName;
    /**
     * 0:编辑中 1:待审核 2:待签收 3:签署合同 4:待上刊 5:待下刊（投放中） 6:已上刊,待客户签署/确认 7:待付款 8:已完成 -1:作废
     */
    private int orderStatus;
    private String auditRemark;//审核意见  退单原因
    private Long auditUserId;//审核人id
    private String auditUserName;//审核人名称
    private Date auditTime;//审核时间
    private BigDecimal installMoney;//安装费总价
    private BigDecimal leaseMoney;//租金总价
    private BigDecimal totalMoney;//总费用
    private Long createUser;
    private String createUserName;
    private String createTime;
    private Long updateUser;
    private String updateUserName;
    private Date updateTime;
    /**
     * Java serialization writes each element of this list as well, so ParkAdvertOrderListResp must
     * stay Serializable or writing fails.
     */
    private List<ParkAdvertOrderListResp> list;
    private Long parkId;//园区id
}
