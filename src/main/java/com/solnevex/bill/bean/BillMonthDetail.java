/*
 * Serializable Lombok @Data bean for one order line in a monthly bill, tied to a building and
 * room, carrying its fee, status and a nested BillFreeDetail list.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>描述：月账单订单详情</p>
 */
@Data
public class BillMonthDetail implements Serializable {
    private String bill_id;
    private String park_id;
    private String item_id;
    private String building_id;
    private String room_name;
    private String customer_name;
    private int status;
    private double total_fee;
    private List<BillFreeDetail> items;
    /**
     * Lombok generates isCheck and setCheck for this boolean.
     */
    private boolean check;
}
