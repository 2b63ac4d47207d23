/*
 * Holds one seller-side user record as a plain serializable data holder: the account, identity,
 * contact, profile, privacy and registration values sit in private fields and are read and written
 * only through paired getters and setters, with no validation or derived values. Two list fields
 * attach related company-state and role entries by reference. The class has no constructor of its
 * own, so a new instance starts with null references, zero ints and false. Callers fill it field
 * by field, and toString renders the current values as one line of text.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable puts every field, both lists included, into the serialized form, so the list
 * implementations and their element types must also be serializable for an instance to serialize
 * without an exception.
 */
public class SellerUser implements Serializable {

    private String user_id;
    private String user_account;
    private String user_pwd;
    private String user_name;
    /**
     * Kept as an int code rather than a boolean; the class gives its values no meaning, and an
     * unset record reads as 0.
     */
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
    /**
     * Allowstrangers and AllowsColleague are int codes too, passed through unchanged; an unset
     * value reads 0 and cannot be told apart from an explicit 0.
     */
    private int Allowstrangers;
    private int AllowsColleague;
    private int account_status;
    /**
     * Registration time is kept as text exactly as set; nothing here parses, checks or orders it.
     */
    private String reg_time;
    private String reg_ipaddr;
    private String WxOpenId;
    private String SafetyLevel;
    /**
     * Primitive boolean, so it reads false until setIs_authentication is called.
     */
    private boolean is_authentication;
    private String id_card_no_all;
    /**
     * Both lists are stored and returned as the very reference handed in, so a change made through
     * one holder shows up for every other holder of the same list; each stays null until its
     * setter runs.
     */
    private List<CompanyState> company_user_list;
    private List<CeoShoppingParkEntRoleList> ceo_shopping_park_ent_role_list;

    /**
     * Read accessor for the is_authentication flag; unlike the other getters it has no get prefix
     * and takes the field's own name, paired with setIs_authentication.
     */
    public boolean is_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(boolean is_authentication) {
        this.is_authentication = is_authentication;
    }

    public List<CompanyState> getCompany_user_list() {
        return company_user_list;
    }

    public void setCompany_user_list(List<CompanyState> company_user_list) {
        this.company_user_list = company_user_list;
    }

    public String getSafetyLevel() {
        return SafetyLevel;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * SafetyLevel resolves to the field and no this. is needed.
     */
    public void setSafetyLevel(String safetyLevel) {
        SafetyLevel = safetyLevel;
    }

    /**
     * The parameter shadows the field of the same name, so this. is what makes the assignment
     * reach the field; without it user_id would stay null.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setIs_individual_account(int is_individual_account) {
        this.is_individual_account = is_individual_account;
    }

    public int getIs_individual_account() {
        return is_individual_account;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_img(String id_card_img) {
        this.id_card_img = id_card_img;
    }

    public String getId_card_img() {
        return id_card_img;
    }

    public void setHeadship_code(String headship_code) {
        this.headship_code = headship_code;
    }

    public String getHeadship_code() {
        return headship_code;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_telephone(String user_telephone) {
        this.user_telephone = user_telephone;
    }

    public String getUser_telephone() {
        return user_telephone;
    }

    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }

    public String getUser_desc() {
        return user_desc;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setCompanyPhoto(String CompanyPhoto) {
        this.CompanyPhoto = CompanyPhoto;
    }

    public String getCompanyPhoto() {
        return CompanyPhoto;
    }

    public void setPersonalLabel(String PersonalLabel) {
        this.PersonalLabel = PersonalLabel;
    }

    public String getPersonalLabel() {
        return PersonalLabel;
    }

    public void setHobby(String Hobby) {
        this.Hobby = Hobby;
    }

    public String getHobby() {
        return Hobby;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setAllowstrangers(int Allowstrangers) {
        this.Allowstrangers = Allowstrangers;
    }

    public int getAllowstrangers() {
        return Allowstrangers;
    }

    public void setAllowsColleague(int AllowsColleague) {
        this.AllowsColleague = AllowsColleague;
    }

    public int getAllowsColleague() {
        return AllowsColleague;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public int getAccount_status() {
        return account_status;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_ipaddr(String reg_ipaddr) {
        this.reg_ipaddr = reg_ipaddr;
    }

    public String getReg_ipaddr() {
        return reg_ipaddr;
    }

    public void setWxOpenId(String WxOpenId) {
        this.WxOpenId = WxOpenId;
    }

    public String getWxOpenId() {
        return WxOpenId;
    }

    /**
     * Held apart from id_card_no; setting one leaves the other unchanged.
     */
    public String getId_card_no_all() {
        return id_card_no_all;
    }

    public void setId_card_no_all(String id_card_no_all) {
        this.id_card_no_all = id_card_no_all;
    }

    public List<CeoShoppingParkEntRoleList> getCeo_shopping_park_ent_role_list() {
        return ceo_shopping_park_ent_role_list;
    }

    public void setCeo_shopping_park_ent_role_list(List<CeoShoppingParkEntRoleList> ceo_shopping_park_ent_role_list) {
        this.ceo_shopping_park_ent_role_list = ceo_shopping_park_ent_role_list;
    }

    /**
     * Builds the text by concatenation in field order. user_id and the numeric and boolean fields
     * print bare, while other strings are wrapped in single quotes; a null field prints as null,
     * and company_user_list prints through its list's own toString.
     * ceo_shopping_park_ent_role_list does not appear in the result.
     */
    @Override
    public String toString() {
        return "SellerUser{" +
                "user_id=" + user_id +
                ", user_account='" + user_account + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                ", user_name='" + user_name + '\'' +
                ", is_individual_account=" + is_individual_account +
                ", id_card_no='" + id_card_no + '\'' +
                ", id_card_img='" + id_card_img + '\'' +
                ", headship_code='" + headship_code + '\'' +
                ", user_email='" + user_email + '\'' +
                ", user_telephone='" + user_telephone + '\'' +
                ", user_desc='" + user_desc + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", Photo='" + Photo + '\'' +
                ", CompanyPhoto='" + CompanyPhoto + '\'' +
                ", PersonalLabel='" + PersonalLabel + '\'' +
                ", Hobby='" + Hobby + '\'' +
                ", Description='" + Description + '\'' +
                ", Allowstrangers=" + Allowstrangers +
                ", AllowsColleague=" + AllowsColleague +
                ", account_status=" + account_status +
                ", reg_time='" + reg_time + '\'' +
                ", reg_ipaddr='" + reg_ipaddr + '\'' +
                ", WxOpenId='" + WxOpenId + '\'' +
                ", SafetyLevel='" + SafetyLevel + '\'' +
                ", is_authentication=" + is_authentication +
                ", id_card_no_all='" + id_card_no_all + '\'' +
                ", company_user_list=" + company_user_list +
                '}';
    }
}
