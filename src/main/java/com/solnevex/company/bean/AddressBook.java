/*
 * Adds a person's identity and contact fields to AddressBookUnit's unit and company fields, all
 * with plain accessors, and is Serializable so a selected entry can be passed whole.
 */
package com.solnevex.company.bean;

import com.solnevex.library.bean.AddressBookUnit;

import java.io.Serializable;

/**
 * 通讯录里的人员（/api/company_unit_user/GetAddressbook 的 addbooklist 项）。
 * 部门（library.bean.Unit）与人员同在一个列表里，按 instanceof 区分；
 * company_id、unit_id、unit_name 取自父类。
 */
public class AddressBook extends AddressBookUnit implements Serializable {

    /**
     * All String fields start null and sex starts 0 until set.
     */
    private String user_id;         //用户ID
    private String user_name;       //姓名
    private String user_account;    //手机号
    private String user_email;      //邮箱
    private int sex;                //性别：0男 1女
    private String CompanyPhoto;    //企业照片

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCompanyPhoto() {
        return CompanyPhoto;
    }

    public void setCompanyPhoto(String companyPhoto) {
        // Assigns CompanyPhoto directly, since the parameter name differs from the field only in
        // case.
        CompanyPhoto = companyPhoto;
    }

    @Override
    public String toString() {
        // Prints the ID, name, account and the inherited unit and company values; email, sex and
        // CompanyPhoto are left out. unit_id is printed unquoted and the string fields in single
        // quotes.
        return "AddressBook{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_account='" + user_account + '\'' +
                ", unit_id=" + getUnit_id() +
                ", unit_name='" + getUnit_name() + '\'' +
                ", company_id='" + getCompany_id() + '\'' +
                '}';
    }
}
