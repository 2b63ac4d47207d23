/*
 * Serializable Lombok @Data holder pairing a code, id and name with a selection flag.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CcwCylbData implements Serializable {

    private String cylbCode;
    private int cylbId;
    private String cylbName;
    private boolean isCheck;
}
