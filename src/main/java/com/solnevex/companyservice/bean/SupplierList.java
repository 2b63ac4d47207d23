/*
 * Serializable list entry for one supplier with snake_case field names, which Lombok @Data carries
 * into accessors such as getSupplier_id.
 */
package com.solnevex.companyservice.bean;

import com.solnevex.library.bean.PeriodList;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SupplierList implements Serializable {

    /**
     * Primitive boolean, so Lombok names the getter isOpen.
     */
    private boolean open;
    private int supplier_id;
    private String supplier_name;
    private String supplier_logo;
    private double level;
    private double score;
    private int pay_type;
    private List<PeriodList> period_list;
    private String service_type_list;
    private int is_oneself;

}
