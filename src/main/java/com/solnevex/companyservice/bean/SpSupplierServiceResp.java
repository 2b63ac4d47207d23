/*
 * Serializable response holder for one supplier's details, its company and its tags; Lombok @Data
 * generates accessors, equals, hashCode and toString from every field below.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SpSupplierServiceResp implements Serializable {

    private int supplierId;
    private String supplierDesc;
    private String supplierMobile;
    private String supplierUserName;
    private String supplierContactPic;
    private String supplierImages;
    private long parkId;
    private int  currentScore;
    private int  initialRating;
    private long companyId;
    private String companyName;
    private String supplierLogo;
    private int preSuppplierId;
    private long isOneself;
    /**
     * Boxed Boolean, so unlike the primitive fields it stays null until set.
     */
    private Boolean assetsType;
    private List<String> tagList;
}
