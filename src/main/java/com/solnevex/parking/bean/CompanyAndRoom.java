package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户所在的企业或房间（/solnevex-system/api/company/GetCompanyRoomInfo），
 * 申请月卡时选择；type 原样作为 companyRoomType 提交。
 */
@Data
public class CompanyAndRoom implements Serializable {
    private Long id;
    private String name;
    private Integer type;
}
