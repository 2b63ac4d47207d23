/*
 * Serializable friend profile whose fields mirror the sample keys below; Lombok's @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.solnevex.person.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Friend implements Serializable {
    /**
     * description :
     * hobby : 0
     * nickname :
     * personalLabel :
     * photo :
     * sex : 0
     * sexDesc : 男
     * userDesc :
     * userId :
     */

    private String description;
    private String hobby;
    private String nickname;
    private String personalLabel;
    private String photo;
    /**
     * An int code, unlike the string fields; sexDesc carries its display text, for example 男 for 0
     * in the sample.
     */
    private int sex;
    private String sexDesc;
    private String userDesc;
    private String userId;
}
