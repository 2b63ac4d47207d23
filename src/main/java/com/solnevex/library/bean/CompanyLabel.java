/*
 * A serializable holder for a company's display details and building name; Lombok @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompanyLabel implements Serializable {
    private String bulidingName;// 楼宇名称
    private String companyId;
    private String companyImage;
    private String companyLogo;
    private String companyName;
    private String companyShortName;
    private String industryLabel;//标签
}
