package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 锁车记录（Jsstquerycarhistory）：车牌、锁车时间（yyyy-MM-dd HH:mm:ss）与状态。
 */
@Data
public class LockAttributes implements Serializable {
    private String carNo;
    private String lockTime;
    private String status;
}
