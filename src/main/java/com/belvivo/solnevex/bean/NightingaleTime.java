/*
 * Serializable @Data flag; Lombok names its accessors isCheck() and setCheck().
 */
package com.belvivo.solnevex.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class NightingaleTime implements Serializable {
    private boolean isCheck;
}
