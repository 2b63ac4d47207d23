/*
 * Holds one card record that ties a person to a building, park and company, with validity times, a
 * delete status and identity details, and can be serialized. Each private field has a getter that
 * only returns it and a setter that only assigns it. There are no checks, conversions or derived
 * values, and no field depends on another, so callers may set fields in any order.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

public class DoorBuilding implements Serializable{
    /**
     * Held as one string and never split here, so how several ids are packed into it is left to
     * the code that fills it.
     */
    private String door_group_ids;
    /**
     * An int rather than an Integer, so a record whose id was never set reads 0, not null; the
     * other int fields behave the same way.
     */
    private int door_building_card_id;
    private String building_name;
    private String park_id;
    private String person_code;
    private String person_name;
    /**
     * Times are kept as raw strings and never parsed or compared, so nothing here checks their
     * format or that the start comes before the expiry.
     */
    private String start_time;
    private String expire_time;
    private String update_time;
    private String create_time;
    /**
     * A new instance starts at 0, and this class defines no meaning for any status value.
     */
    private int delete_status;
    private String equip_sys_code;
    private String company_name;
    private int door_company_card_map_id;

    private String company_id;

    /**
     * Starts as false; because its accessors are named isCheck and setCheck, JavaBeans
     * introspection sees a property called check, not isCheck.
     */
    private boolean isCheck;
    private String certificate_no;//	证件号	string
    private int age;//	年龄	int
    private int certificate_type;//	证件类型	int
    private int sex;//	性别	int
    private String telephone;//	联系方式	string

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The accessor names keep the snake_case field names, so bean-based mapping sees properties
     * such as company_name rather than companyName.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getDoor_company_card_map_id() {
        return door_company_card_map_id;
    }

    public void setDoor_company_card_map_id(int door_company_card_map_id) {
        this.door_company_card_map_id = door_company_card_map_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public int getDoor_building_card_id() {
        return door_building_card_id;
    }

    public void setDoor_building_card_id(int door_building_card_id) {
        this.door_building_card_id = door_building_card_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public String getDoor_group_ids() {
        return door_group_ids;
    }

    public void setDoor_group_ids(String door_group_ids) {
        this.door_group_ids = door_group_ids;
    }
    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_code() {
        return person_code;
    }

    public void setPerson_code(String person_code) {
        this.person_code = person_code;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEquip_sys_code() {
        return equip_sys_code;
    }

    public void setEquip_sys_code(String equip_sys_code) {
        this.equip_sys_code = equip_sys_code;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public int getAge() {
        return age;
    }

    /**
     * Any int is stored as given, including negative values, since there is no range check.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public int getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(int certificate_type) {
        this.certificate_type = certificate_type;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The value is an int code stored as given, and this class gives no mapping for its values.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }


}
