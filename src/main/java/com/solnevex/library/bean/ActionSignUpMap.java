/*
 * Serializable Lombok @Data bean that holds one sign-up form field as a key_id and key_value pair,
 * tied to an activity and a park, plus that activity's title and image.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActionSignUpMap implements Serializable{

    /**
     * action_id
     */
    private int action_id;
    /**
     * key_id
     */
    private String key_id;
    /**
     * key_value
     */
    private String key_value;
    /**
     * park_id
     */
    private String park_id;
    /**
     * action_title
     */
    private String action_title;

    /**
     *  活动图片字段
     */
    private String action_img;
}
