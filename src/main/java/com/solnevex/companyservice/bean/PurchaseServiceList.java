/*
 * Holds one purchasable service with its id, name, logo, supplier list and period list; Lombok
 * @Data generates its accessors, equals, hashCode and toString.
 */
package com.solnevex.companyservice.bean;

import com.solnevex.library.bean.PeriodList;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class PurchaseServiceList implements Serializable {
    private int service_id;
    private String service_name;
    private String service_logo;
    private List<SupplierList> supplier_list;
    private List<PeriodList> period_list;

}
