/*
 * Serializable record of one sign-up entry, with accessors generated by Lombok @Data; the numeric
 * ids are primitive ints, so unset ones read 0 rather than null.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignUpItemResult implements Serializable{


    private int actionId;
    private String companyName;
    /**
     * Holds JSON as raw text; nothing here parses it.
     */
    private String contentJson;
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
