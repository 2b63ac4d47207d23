/*
 * Holds one activity motif's id, name and remark as Strings plus an isOpen flag, Serializable,
 * with a toString for logging.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

/**
 * 类描述：    活动具体主题
 */
public class ActionMotif implements Serializable {
    /**
     * Local state only, false by default; it is serialized with the other fields and printed first
     * by toString.
     */
    private boolean isOpen;
    private String motif_id;
    private String motif_name;
    private String motif_remark;

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
    }

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_remark(String motif_remark) {
        this.motif_remark = motif_remark;
    }

    public String getMotif_remark() {
        return motif_remark;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public String toString() {
        // motif_id prints without quotes, name and remark with them.
        return "ActionMotif{" +
                "isOpen=" + isOpen +
                ", motif_id=" + motif_id +
                ", motif_name='" + motif_name + '\'' +
                ", motif_remark='" + motif_remark + '\'' +
                '}';
    }
}
