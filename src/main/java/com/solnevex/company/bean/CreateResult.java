/*
 * Lombok's @Data generates accessors, equals and toString for these three serializable values.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreateResult implements Serializable {
    private String companyId;
    private String message;
    private int resultCode;

}
