/*
 * Serializable record of one product entry whose getters, setters, equals, hashCode and toString
 * all come from Lombok's @Data; it holds data only and runs no logic.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业产品相关的实体
 */
@Data
public class CompanyProduct implements Serializable {

    /**
     * isRecommendDesc : 是/否
     * productPType : 产品一级类型
     * productType : 产品二级类型
     */

    private String companyId;
    private String companyName;
    private String createTime;
    private String createUser;
    private String createUserName;
    private String id;
    /**
     * An int flag stored beside its text form isRecommendDesc; nothing here keeps the two in step,
     * and an unset int reads as 0.
     */
    private int isRecommend;
    private String isRecommendDesc;
    private String parkId;
    private String productDesc;
    private String productImg;
    private String productImgNumDesc;
    private String productLable;
    private String productName;
    private String productPType;
    private int productPTypeId;
    private String productType;
    private int productTypeId;
    private String recommendTime;
    private String updateTime;
    private int updateUser;
    private String updateUserName;


}
