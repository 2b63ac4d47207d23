/*
 * Supplier record of strings, numbers and a PeriodList list; Lombok's @Data generates its
 * accessors, equals, hashCode and toString over every field.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TopSupplierItem implements Serializable {
    private int supplier_id;
    private String supplier_mobile;
    private String supplier_contact_pic;
    private String current_score;
    private String supplier_logo;
    private String supplier_name;
    private String supplier_user_name;
    private String service_type_list;
    private String service_name_list;
    private int Initial_rating;
    private float level;
    private float score;
    private String supplier_desc;
    private String supplier_images;
    private String supplier_certs;
    private List<PeriodList> period_list;

    /**
     * Lombok generates no getter whose name is already declared, so these two replace it with
     * identical behavior; their setters are still generated.
     */
    public int getIs_oneself() {
        return is_oneself;
    }

    public int getIs_contact() {
        return is_contact;
    }

    private int is_oneself;
    private int is_contact;
}
