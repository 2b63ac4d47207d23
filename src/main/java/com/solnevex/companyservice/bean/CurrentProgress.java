/*
 * Holds the current progress of an order as two display strings, a progress name and an order
 * description, with plain accessors.
 */
package com.solnevex.companyservice.bean;

import java.io.Serializable;

/**
 *  当前进度
 *
 */

public class CurrentProgress implements Serializable {
    private String progress_name;
    /**
     * Both fields stay null until set.
     */
    private String progress_order_desc;

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public String getProgress_name() {
        return progress_name;
    }

    public void setProgress_order_desc(String progress_order_desc) {
        this.progress_order_desc = progress_order_desc;
    }

    public String getProgress_order_desc() {
        return progress_order_desc;
    }

}
