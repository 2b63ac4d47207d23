/*
 * Carries seventeen license fields, mostly strings plus an int angle and a boolean success; Lombok
 * @Data generates accessors, equals, hashCode and toString, keeping underscores in names such as
 * getReg_num.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LicenseBean implements Serializable {

    private String address;
    private int angle;
    private String business;
    private String capital;
    private String config_str;
    private String emblem;
    private String establish_date;
    private String name;
    private String person;
    private String qrcode;
    private String reg_num;
    private String request_id;
    private String stamp;
    private boolean success;
    private String title;
    private String type;
    private String valid_period;


}
