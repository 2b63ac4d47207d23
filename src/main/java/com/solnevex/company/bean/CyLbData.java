/*
 * Serializable pair of strings whose accessors Lombok's @Data generates.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CyLbData implements Serializable {

    private String cylb_id;
    private String cylbName;

}
