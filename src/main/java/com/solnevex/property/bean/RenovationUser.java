/*
 * Serializable record of a person booked for construction work: a name, a work nature and three
 * image references. All are Strings with plain getters and setters.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:预约施工人员信息
 */
public class RenovationUser implements Serializable {

    private String user_name;
    /**
     * The two identity image fields and user_img hold strings only. Nothing here loads the images
     * or checks that they are set, so each may be null.
     */
    private String identity_img_positive;
    private String identity_img;
    private String user_img;
    private String work_nature;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_img_positive() {
        return identity_img_positive;
    }

    public void setIdentity_img_positive(String identity_img_positive) {
        this.identity_img_positive = identity_img_positive;
    }

    public String getIdentity_img() {
        return identity_img;
    }

    public void setIdentity_img(String identity_img) {
        this.identity_img = identity_img;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getWork_nature() {
        return work_nature;
    }

    public void setWork_nature(String work_nature) {
        this.work_nature = work_nature;
    }
}
