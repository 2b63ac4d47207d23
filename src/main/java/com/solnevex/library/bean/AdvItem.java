/*
 * Serializable holder of one int id; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AdvItem implements Serializable {
    private int id;
}
