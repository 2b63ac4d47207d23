/*
 * Holds the details submitted to create a company as plain strings, one private field per item
 * with a hand-written getter and setter for each. Nothing is parsed, checked or derived: capital,
 * dates, staff count and turnover stay as the text they were given. Callers fill an instance field
 * by field through the setters and read it back through the getters, with no state shared beyond
 * the fields themselves.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and any field
 * never set reads back as null.
 */
public class CreateCompanyBean implements Serializable {
    /**
     * Snake-case names are used as they stand, and the accessor names repeat them, so a tool that
     * maps by getter and setter sees properties such as company_name rather than a camel-case
     * form.
     */
    private String company_name;
    private String company_short_name;
    private String company_desc;
    private String company_type;
    private String company_orgid;
    private String company_orgid_img;
    private String company_linkman;
    private String company_telephone;
    private String company_postalcode;
    private String company_district;
    private String company_address;
    private String auditing_person;
    /**
     * Park and creator identifiers are held as strings like every other field, so no numeric range
     * or format is enforced.
     */
    private String park_id;
    private String created_userid;
    private String nature_ID;
    private String registered_capital;
    /**
     * From here to Ex_Remarks the fields begin with a capital letter while their accessor-derived
     * names do not, so a serializer reading fields directly and one going through getters would
     * name the same value differently, for example Certificates_type versus certificates_type.
     */
    private String Certificates_type;
    /**
     * Start and end dates are free text; neither their format nor their order relative to each
     * other is checked.
     */
    private String Business_start_date;
    private String Business_end_date;
    private String Scope_of_business;
    private String Industry_ID;
    private String Number_of_employees;
    private String Annual_turnover;
    private String Ex_Remarks;

    /**
     * This contact group sits apart from company_telephone above; both phone fields are stored
     * independently and nothing copies one into the other.
     */
    private String company_tel;
    private String company_email;
    private String company_url;
    private String company_Logo;

    public String getCompany_name() {
        return company_name;
    }

    /**
     * Setters overwrite without checking, so passing null clears a value and an empty string is
     * kept exactly as given.
     */
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_short_name() {
        return company_short_name;
    }

    public void setCompany_short_name(String company_short_name) {
        this.company_short_name = company_short_name;
    }

    public String getCompany_desc() {
        return company_desc;
    }

    public void setCompany_desc(String company_desc) {
        this.company_desc = company_desc;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getCompany_orgid() {
        return company_orgid;
    }

    public void setCompany_orgid(String company_orgid) {
        this.company_orgid = company_orgid;
    }

    public String getCompany_orgid_img() {
        return company_orgid_img;
    }

    public void setCompany_orgid_img(String company_orgid_img) {
        this.company_orgid_img = company_orgid_img;
    }

    public String getCompany_linkman() {
        return company_linkman;
    }

    public void setCompany_linkman(String company_linkman) {
        this.company_linkman = company_linkman;
    }

    public String getCompany_telephone() {
        return company_telephone;
    }

    public void setCompany_telephone(String company_telephone) {
        this.company_telephone = company_telephone;
    }

    public String getCompany_postalcode() {
        return company_postalcode;
    }

    public void setCompany_postalcode(String company_postalcode) {
        this.company_postalcode = company_postalcode;
    }

    public String getCompany_district() {
        return company_district;
    }

    public void setCompany_district(String company_district) {
        this.company_district = company_district;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getAuditing_person() {
        return auditing_person;
    }

    public void setAuditing_person(String auditing_person) {
        this.auditing_person = auditing_person;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getNature_ID() {
        return nature_ID;
    }

    public void setNature_ID(String nature_ID) {
        this.nature_ID = nature_ID;
    }

    public String getRegistered_capital() {
        return registered_capital;
    }

    public void setRegistered_capital(String registered_capital) {
        this.registered_capital = registered_capital;
    }

    public String getCertificates_type() {
        return Certificates_type;
    }

    /**
     * The parameter differs from the field only in case, so it does not shadow the field and no
     * this. prefix is needed; giving it the field's exact name would turn the line into a
     * self-assignment and the value would be lost.
     */
    public void setCertificates_type(String certificates_type) {
        Certificates_type = certificates_type;
    }

    public String getBusiness_start_date() {
        return Business_start_date;
    }

    public void setBusiness_start_date(String business_start_date) {
        Business_start_date = business_start_date;
    }

    public String getBusiness_end_date() {
        return Business_end_date;
    }

    public void setBusiness_end_date(String business_end_date) {
        Business_end_date = business_end_date;
    }

    public String getScope_of_business() {
        return Scope_of_business;
    }

    public void setScope_of_business(String scope_of_business) {
        Scope_of_business = scope_of_business;
    }

    public String getIndustry_ID() {
        return Industry_ID;
    }

    public void setIndustry_ID(String industry_ID) {
        Industry_ID = industry_ID;
    }

    public String getNumber_of_employees() {
        return Number_of_employees;
    }

    public void setNumber_of_employees(String number_of_employees) {
        Number_of_employees = number_of_employees;
    }

    public String getAnnual_turnover() {
        return Annual_turnover;
    }

    public void setAnnual_turnover(String annual_turnover) {
        Annual_turnover = annual_turnover;
    }

    /**
     * Getters hand back the stored reference directly; since String is immutable, a caller cannot
     * change the bean through the returned value.
     */
    public String getEx_Remarks() {
        return Ex_Remarks;
    }

    public void setEx_Remarks(String ex_Remarks) {
        Ex_Remarks = ex_Remarks;
    }

    public String getCompany_tel() {
        return company_tel;
    }

    public void setCompany_tel(String company_tel) {
        this.company_tel = company_tel;
    }

    public String getCompany_email() {
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    public String getCompany_url() {
        return company_url;
    }

    public void setCompany_url(String company_url) {
        this.company_url = company_url;
    }

    /**
     * company_Logo keeps a lowercase first letter, so unlike the capitalized group above, its
     * field name and its accessor-derived property name match.
     */
    public String getCompany_Logo() {
        return company_Logo;
    }

    public void setCompany_Logo(String company_Logo) {
        this.company_Logo = company_Logo;
    }
}
