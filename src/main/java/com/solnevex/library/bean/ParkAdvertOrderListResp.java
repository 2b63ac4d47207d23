/*
 * Carries one row of a park advert order list as a serializable bean; Lombok generates its
 * accessors, equals, hashCode, toString and an empty constructor, so every field starts null.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ParkAdvertOrderListResp implements Serializable {
    private Long id;
    private Long advertOrderId;
    private Long advertId;
    private String advertTypeName;
    private String advertCode;
    private Date startTime;
    private Date endTime;
    private Integer dayNum;
    private Integer orderStatus;
    private BigDecimal installMoney;
    private BigDecimal leaseMoney;
    private Boolean isConfirm;
    private Long createUser;
    private String createUserName;
    private Date createTime;
    private Long updateUser;
    private String updateUserName;
    private Date updateTime;

    private String advertName;

    /**
     * dayNumDesc is separate from dayNum, and nothing here derives one from the other.
     */
    private String dayNumDesc;

}
