/*
 * Serializable holder for one service entry; Lombok @Data supplies accessors, equals, hashCode and
 * toString.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceSupport implements Serializable {
    private int service_id;
    private String service_name;
    private String service_logo_url;
    private boolean open;
    private String title;
}
