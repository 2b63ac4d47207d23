/*
 * Serializable Lombok data holder for one user record: account, ID, names, photos, an int sex code
 * and wxOpenId.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchUser implements Serializable {
    private String companyPhoto;
    private String nickname;
    private String photo;
    private int sex;
    private String userAccount;
    private String userId;
    private String userName;
    private String wxOpenId;
}
