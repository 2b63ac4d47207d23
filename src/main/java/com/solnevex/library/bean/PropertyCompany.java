/*
 * Mutable serializable holder for one property-to-company link, placing it by park, project,
 * building, floor and room ids plus owner details. Each field has a hand-written getter and setter
 * that only store or return the value, with no checks. A rooms list of the same type lets one
 * entry carry child entries, so the data can nest to any depth. No equals or hashCode is defined,
 * so two instances compare by identity.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物业-企事业单位
 */

public class PropertyCompany implements Serializable {

    /**
     * Selection flag, false until set; because its accessors are named isCheck and setCheck,
     * JavaBeans introspection reports the property as check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Int ids default to 0 when never set, so an unset id cannot be told apart from a real 0.
     */
    private int related_id;

    public void setRelated_id(int related_id) {
        this.related_id = related_id;
    }

    public int getRelated_id() {
        return related_id;
    }

    private String park_id;

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    private int project_id;

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_id() {
        return project_id;
    }

    private int building_id;

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public int getBuilding_id() {
        return building_id;
    }

    private int floor_id;

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }

    public int getFloor_id() {
        return floor_id;
    }

    private int room_id;

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    private int ralated_type;

    public void setRalated_type(int ralated_type) {
        this.ralated_type = ralated_type;
    }

    public int getRalated_type() {
        return ralated_type;
    }

    private int owner_type;

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public int getOwner_type() {
        return owner_type;
    }

    private String owner_id;

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    private String owner_name;

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_name() {
        return owner_name;
    }

    private String room_name;

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    /**
     * Child entries of the same type; null until set, and the list reference is stored and
     * returned as is, so changes made through either side are shared.
     */
    private List<PropertyCompany> rooms;

    public List<PropertyCompany> getRooms() {
        return rooms;
    }

    public void setRooms(List<PropertyCompany> rooms) {
        this.rooms = rooms;
    }
}
