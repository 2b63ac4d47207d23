/*
 * Holds a progress name and a progress order description, both as strings, in a serializable bean
 * with no logic.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 *  服务进度 bean
 */
public class SellerCurrentProgress implements Serializable{

    private String progress_name;
    /**
     * progress_order_desc is text, unlike the int progress_order in SellerCurrentPoress, so it
     * cannot be sorted numerically without parsing.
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
