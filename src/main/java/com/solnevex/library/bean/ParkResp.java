package com.solnevex.library.bean;

import lombok.Data;

/**
 * 园区
 */
@Data
public class ParkResp   {
    /**
     * 园区ID
    */
    private Long parkId;
    /**
     * 园区名称
    */
    private String parkName;
    /**
     * 服务热线
    */
    private String serviceHotline;
    /**
     * 招商热线
    */
    private String investmentHotline;
    /**
     * 园区简称
    */
    private String parkShortName;
    /**
     * 经度
    */
    private String longitude;
    /**
     * 园区描述
    */
    private String parkDesc;
    /**
     * 运营单位
    */
    private String parkManageOrg;
    /**
     * 园区类型
    */
    private String parkType;
    /**
     * 园区工商登记
    */
    private String parkOrgid;
    /**
     * 园区登记图片
    */
    private String parkOrgidImg;
    /**
     * 园区联系人
    */
    private String parkLinkman;
    /**
     * 园区联系电话
    */
    private String parkTelephone;
    /**
     * 园区地区
    */
    private String parkDistrict;
    /**
     * 园区地址
    */
    private String parkAddress;
    /**
     * 园区邮编
    */
    private String parkPostalcode;
    /**
     * 审核人
    */
    private String auditingPerson;
    /**
     * 审核状态
    */
    private Integer auditingResult;
    /**
     * 未通过原因
    */
    private String disqualificationCause;
    /**
     * 园区状态
    */
    private Integer parkStatus;
    /**
     * 运营单位区域名称
    */
    private String realmName;
    /**
     * 运营单位logo
    */
    private String manageLogo;
    /**
     * 园区logo
    */
    private String logoImg;
    /**
     * 园企业区域名称
    */
    private String parkDoorRealmName;
    /**
     * 用户门户区域名称
    */
    private String userDoorRealmName;
}
