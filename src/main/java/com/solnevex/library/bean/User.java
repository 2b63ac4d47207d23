/*
 * Carries one user's account, identity, profile, privacy and registration data as a serializable
 * bean. Lombok's @Data generates the getters, setters, equals, hashCode and toString for the
 * fields, and the two accessors written out below replace generated ones of the same names.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class User implements Serializable {

    private String user_id;
    private String user_account;
    private String user_pwd;
    private String user_name;
    private int is_individual_account;
    private String id_card_no;
    private String id_card_img;
    private String headship_code;
    private String user_email;
    private String user_telephone;
    private String user_desc;
    private String nickname;
    private int sex;
    private String Photo;
    private String CompanyPhoto;
    private String PersonalLabel;
    private String Hobby;
    private String Description;
    private int Allowstrangers;
    private int AllowsColleague;
    private int account_status;
    private String reg_time;
    private String reg_ipaddr;
    private String WxOpenId;
    private String SafetyLevel;
    private boolean is_authentication;
    private String id_card_no_all;
    /**
     * A newly built user starts with this set to false until a setter changes it.
     */
    private boolean isOpenFingerAuth = false;
    /**
     * Holds the user's company entries and stays null until set.
     */
    private List<CompanyState> company_user_list;
    private String birthday;

    /**
     * Lombok names this boolean's accessors is_authentication()/set_authentication(); callers use these names.
     */
    public boolean isIs_authentication() {
        return is_authentication;
    }

    /**
     * Lombok generates no setter with a name already declared, so callers reach this body.
     */
    public void setIs_authentication(boolean is_authentication) {
        this.is_authentication = is_authentication;
    }
}
