/*
 * Serializable room entry for a company, with room id and full name, owner id and type, a
 * related-type code, a linked CompanyProperty and a selection flag.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:企业房源实体
 */
public class CompanyPropertyItem implements Serializable {
    private String room_id;
    private String room_full_name;
    /**
     * The owner id is an int while room_id is a String, so callers compare them in different ways.
     */
    private int owner_id;
    private int ralated_type;
    private int owner_type;

    public CompanyProperty getCompanyProperty() {
        return mCompanyProperty;
    }

    public void setCompanyProperty(CompanyProperty companyProperty) {
        mCompanyProperty = companyProperty;
    }

    /**
     * Null until setCompanyProperty is called; the getter returns it as is.
     */
    private CompanyProperty mCompanyProperty;

    /**
     * Selection state, false on creation; as a normal field it is serialized together with the
     * room data.
     */
    private boolean isCheck=false;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_full_name(String room_full_name) {
        this.room_full_name = room_full_name;
    }

    public String getRoom_full_name() {
        return room_full_name;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public void setRalated_type(int ralated_type) {
        this.ralated_type = ralated_type;
    }

    public int getRalated_type() {
        return ralated_type;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
