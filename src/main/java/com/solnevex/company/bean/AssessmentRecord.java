/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these Serializable
 * fields describing one assessment entry, its creator and its customer.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AssessmentRecord implements Serializable {
    private String createTime;
    private String createUserName;
    private String createUserTel;
    private String cusName;
    private String establishmentTime;
    private String evaluationType;
    private String id;
    private String industry;
    private int isConfirm;
    private String isConfirmDesc;
}
