/*
 * Carries one relief record as a serializable Lombok bean with generated accessors, equals,
 * hashCode and toString.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReliefItem implements Serializable {
    /**
     * Lombok keeps the underscore, so the accessors are getCarCompany_orderId and
     * setCarCompany_orderId.
     */
    private String carCompany_orderId ;
    private String companyId ;
    private String companyName ;
    private String carNum ;
    private int subtractType ;
    private int subtractHours ;
    private double subtractMoney ;
    private String createTime ;
    private String parkId ;
    private String userId ;
    private String userName ;
    private int isUse ;
    private String useTime ;
    private int orderStatus ;
    private String orderStatusDesc ;
    private double totalMoney ;
}
