/*
 * Serializable price entry for an item; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OfficePrice implements Serializable {
    private int itemid;
    private String start;
    private String end;
    private String price;
    private int enabled;
    private boolean isCheck;
    private String item_name;
}
