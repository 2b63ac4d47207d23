/*
 * Serializable record of a company's temporary door-opening entry in a park, with first issue
 * time, end time and an int state; Lombok generates accessors.
 */
package com.solnevex.person.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class DoorTmpCompanyResp implements Serializable {
    private String id; //临时开门公司ID
    private String parkId; //所属园区ID
    private String companyId; //公司ID
    private Date firstIssueTime; //首次下发时间
    private Date endTime; //此次临时开门结束时间
    private int state; //状态
}
