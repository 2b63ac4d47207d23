/*
 * Lombok @Data gives this serializable company setting holder its accessors, equals, hashCode and
 * toString.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ParkCarCompanySetResp implements Serializable {

    private String id;
    private String name;
    private String idCode;
    private String encryptCode;
    private String url;
    private int codeTime;
    private int codeType;
    /**
     * Lombok names this primitive boolean's accessors isClick() and setClick().
     */
    private boolean isClick;

}
