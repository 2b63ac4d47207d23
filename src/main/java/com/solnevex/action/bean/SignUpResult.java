/*
 * Holds one sign-up record as a serializable bean, with Lombok generating getters, setters,
 * equals, hashCode and toString from its fields.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignUpResult implements Serializable {
    private int actionId;
    private String companyName;
    /**
     * Kept as plain text, not parsed or checked here.
     */
    private String contentJson;
    /**
     * Times are stored as strings, so no date format is enforced.
     */
    private String countersignTime;
    private int parkId;
    private int periodId;
    private int sequence;
    private int signupFrom;
    private int signupId;
    private String signupRemark;
    private int signupStatus;
    private String signupTime;
    private String uid;
    private int userId;
    private String userImg;
    private String userName;
    private String userNickname;
    private String userTel;
    private int visitorApplyId;

}
