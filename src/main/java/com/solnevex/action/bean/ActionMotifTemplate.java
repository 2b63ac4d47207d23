/*
 * Holds one motif template's id, code, image, name, motif id and remark as Strings, plus an int
 * scene id, with no logic beyond getters and setters.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

/**
 * 活动详细主题
 */
public class ActionMotifTemplate implements Serializable {

    /**
     * Every String field is null until set, and no check ties the values together.
     */
    private String template_id;
    private String template_code;
    private String template_img;
    private String template_name;
    /**
     * Stored as a String, the same type as motif_id in ActionMotif.
     */
    private String template_motif_id;
    private String template_remark;
    /**
     * int, 0 when never set; ActionDraft carries a field of the same name and type.
     */
    private int sceneid_bigint; // 场景id

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_code(String template_code) {
        this.template_code = template_code;
    }

    public String getTemplate_code() {
        return template_code;
    }

    public void setTemplate_img(String template_img) {
        this.template_img = template_img;
    }

    public String getTemplate_img() {
        return template_img;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_motif_id(String template_motif_id) {
        this.template_motif_id = template_motif_id;
    }

    public String getTemplate_motif_id() {
        return template_motif_id;
    }

    public void setTemplate_remark(String template_remark) {
        this.template_remark = template_remark;
    }

    public String getTemplate_remark() {
        return template_remark;
    }

    public void setSceneid_bigint(int sceneid_bigint) {
        this.sceneid_bigint = sceneid_bigint;
    }

    public int getSceneid_bigint() {
        return sceneid_bigint;
    }
}
