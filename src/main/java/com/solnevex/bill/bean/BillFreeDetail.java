/*
 * Lombok's @Data generates the accessors, equals, hashCode and toString for this name–amount pair.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>描述：房间账单下的收费项（费用名称 key，金额 value）</p>
 */
@Data
public class BillFreeDetail implements Serializable {
    private String key;
    private double value;
}
