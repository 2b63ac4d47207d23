/*
 * Serializable Lombok @Data bean grouping one account's BillDetail list with a per-row total and a
 * selection flag; the class holds no logic, so both must be filled in by callers.
 */
package com.solnevex.bill.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>描述：受益人下的账单明细</p>
 */
@Data
public class BillBeneficiaryDetail implements Serializable {
    private int account_id;
    private int related_id;
    private String account_name;
    private int module_id;
    private int park_id;
    private boolean status;
    private String building_ids;
    /**
     * Each entry is a BillDetail, which itself nests BillMonthDetail rows, giving a three-level
     * tree.
     */
    private List<BillDetail> billList;


    private double totalAmount;//统计一个条目的全部金额
    private boolean select;//是否选中

}
