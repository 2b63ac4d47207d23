/*
 * Serializable Lombok @Data pair of int counts for applications and matches, both defaulting to
 * zero.
 */
package com.belvivo.solnevex.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PolicyCount implements Serializable {

    private int applyCount;
    private int matchCount;

}
