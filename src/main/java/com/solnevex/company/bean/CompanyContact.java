/*
 * Mutable Serializable holder for one contact person of a tenant company: login credentials,
 * identity document details, contact channels, role id and display flags. Each field has a
 * hand-written getter and setter that store and return values as given, with no validation or
 * copying. Phone alone has a default, the empty string; other String and List fields start null,
 * ints 0 and booleans false.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyContact implements Serializable{
    /**
     * 用户登录密码
     */
    private String user_pwd;
    /**
     * 用户电话号码
     */
    private String phone = "";
    /**
     * 用户真实姓名
     */
    private String user_name;
    /**
     * 用户身份证号码
     */
    private String id_card_no;
    /**
     * 用户身份证图片路径
     */
    private String id_card_img;
    /**
     * 用户真实邮箱
     */
    private String user_email;
    /**
     * 用户简介
     */
    private String user_desc;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 用户性别
     */
    private int sex;
    /**
     * 证件类型
     */
    private String Certificates_type;
    /**
     * 证件名称
     */
    private String Certificates_name;
    /**
     * 员工类别
     */
    private String contacts_type;
    /**
     * 角色类型id
     */
    private int type_id;
    /**
     * 租户id
     */
    private String user_company_id;
    /**
     * 是否显示照片
     */
    private boolean isShowPhoto;
    /**
     * 身份证照片
     */
    private List<String> idPhotos;

    private List<CheckboxItem> cbList;

    private String user_account;

    /**
     * Starts false; the class only stores and returns it and attaches no behaviour to it.
     */
    private boolean del;

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getId_card_img() {
        return id_card_img;
    }

    public void setId_card_img(String id_card_img) {
        this.id_card_img = id_card_img;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_desc() {
        return user_desc;
    }

    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCertificates_type() {
        return Certificates_type;
    }

    public void setCertificates_type(String certificates_type) {
        Certificates_type = certificates_type;
    }

    public String getCertificates_name() {
        return Certificates_name;
    }

    public void setCertificates_name(String certificates_name) {
        Certificates_name = certificates_name;
    }

    public String getContacts_type() {
        return contacts_type;
    }

    public void setContacts_type(String contacts_type) {
        this.contacts_type = contacts_type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getUser_company_id() {
        return user_company_id;
    }

    public void setUser_company_id(String user_company_id) {
        this.user_company_id = user_company_id;
    }

    /**
     * With the pair isShowPhoto()/setShowPhoto(boolean), JavaBeans introspection reports this as a
     * property named showPhoto.
     */
    public boolean isShowPhoto() {
        return isShowPhoto;
    }

    public void setShowPhoto(boolean showPhoto) {
        isShowPhoto = showPhoto;
    }

    public List<String> getIdPhotos() {
        return idPhotos;
    }

    /**
     * The list reference is stored as passed, so later changes to that list by the caller show
     * through getIdPhotos() and the reverse holds too.
     */
    public void setIdPhotos(List<String> idPhotos) {
        this.idPhotos = idPhotos;
    }

    public List<CheckboxItem> getCbList() {
        return cbList;
    }

    /**
     * Stores the reference as passed, with the same sharing as the photo list.
     */
    public void setCbList(List<CheckboxItem> cbList) {
        this.cbList = cbList;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Accepts null, which replaces the empty-string default, so callers cannot rely on getPhone()
     * being non-null once this has been called.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
