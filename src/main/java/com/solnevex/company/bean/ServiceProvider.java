/*
 * Holds one supplier record as plain fields. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, and Serializable lets instances go through standard Java
 * serialization.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceProvider implements Serializable{

    private int supplier_id;
    private String supplier_mobile;
    private String supplier_logo;
    private String supplier_name;
    private String service_type_list;
    private double level;
    private int level_direct;
    private double score;
    private int score_direct;
    private String supplier_desc;
    private String supplier_images;
    private String supplier_certs;
    private int supplier_status;
    private int Initial_rating;
    private String current_score;
    private String company_id;

}
