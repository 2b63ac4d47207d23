/*
 * Serializable holder of seven string fields describing a module; Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.belvivo.solnevex.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppModel implements Serializable {

    private String module_id;
    private String module_name;
    private String img_path;
    private String module_code;
    private String related_id;
    private String company_id;
    private String app_h5url;
}
