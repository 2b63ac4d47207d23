package com.solnevex.door.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 该类描述的功能：门禁临时卡授权单位实体类
 */
@Data
public class DoorTmpCompanyResp implements Serializable {

    /**
     * 临时卡公司id
     */
    private String id;
    /**
     * 园区id
     */
    private String parkId;
    /**
     * 来访单位id
     */
    private String companyId;
    /**
     * 首发时间
     */
    private Date firstIssueTime;
    /**
     * 失效时间
     */
    private Date endTime;
    /**
     * 状态
     */
    private int state;

}
