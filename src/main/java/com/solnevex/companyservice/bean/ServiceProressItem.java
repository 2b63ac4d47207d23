/*
 * Serializable holder for one progress entry of a service. Each of its five fields is stored
 * exactly as passed to its setter, with no validation, parsing or conversion between them.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

public class ServiceProressItem implements Serializable {
    /**
     * Kept as a String rather than a date type, so its format is whatever the caller supplied.
     */
    private String created_time;
    private String progress_name;
    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    private int progress_status;
    private String progress_order_desc;
    private String desc_images;

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_time() {
        return this.created_time;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public String getProgress_name() {
        return this.progress_name;
    }

    public void setProgress_status(int progress_status) {
        this.progress_status = progress_status;
    }

    public int getProgress_status() {
        return this.progress_status;
    }

    public void setProgress_order_desc(String progress_order_desc) {
        this.progress_order_desc = progress_order_desc;
    }

    public String getProgress_order_desc() {
        return this.progress_order_desc;
    }

    public void setDesc_images(String desc_images) {
        this.desc_images = desc_images;
    }

    public String getDesc_images() {
        return this.desc_images;
    }

}
