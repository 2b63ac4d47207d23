/*
 * Serializable pair of a code and a full name, with Lombok @Data generating accessors and
 * equality.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class EducationalLevel implements Serializable {

    private String code;
    private String fullName;


}
