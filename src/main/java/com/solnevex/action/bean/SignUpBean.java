/*
 * Serializable holder for a sign-up's time, sequence, user name, park name and share title and
 * text, with accessors generated by Lombok.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignUpBean implements Serializable {

    private String current_time;
    private int sequence;
    private String user_name;
    private String share_title;
    private String share_text;
    private String park_name;

}
