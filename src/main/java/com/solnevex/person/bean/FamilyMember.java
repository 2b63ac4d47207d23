/*
 * Serializable family member record whose fields mirror the sample keys below, with times kept as
 * plain strings; Lombok's @Data generates getters, setters, equals, hashCode and toString.
 */
package com.solnevex.person.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyMember implements Serializable {
    /**
     * createTime : 2017-10-17 00:00:00
     * createUser :
     * createUserName :
     * facePhoto :
     * id :
     * memberName :
     * uid :
     * updateTime : 2017-10-18 00:00:00
     * updateUser :
     * updateUserName :
     * userId :
     */

    private String createTime;
    private String createUser;
    private String createUserName;
    private String facePhoto;
    private String id;
    private String memberName;
    private String uid;
    private String updateTime;
    private String updateUser;
    private String updateUserName;
    private String userId;
    /**
     * Not among the sample keys above and defaults to false; Lombok names its accessors isCheck()
     * and setCheck().
     */
    private boolean isCheck;
}
