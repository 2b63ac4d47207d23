/*
 * Holds one room-level property record as plain mutable fields, each read and written through its
 * own accessor pair with no checks, conversion or derived values. Numeric codes such as
 * room_feature or room_unit sit beside separate String *_name fields, and nothing keeps a code and
 * its name in step. Callers must set both sides themselves. Fields never set keep Java defaults:
 * null for Strings, 0 for ints and false for booleans. Every accessor is independent, so calls may
 * come in any order.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Instances can be serialized because every field is a String, int or boolean; any new field must
 * also be serializable, or writing the object throws NotSerializableException. No serialVersionUID
 * is declared, so the runtime derives one from the class shape. Adding, removing or renaming
 * fields or non-private methods changes it, and bytes written before such a change no longer read
 * back.
 */
public class MyProperty implements Serializable{

    /**
     * meter_id and comaddress are free Strings with no format check; they are stored and returned
     * exactly as given.
     */
    private String meter_id;
    private String comaddress;

    /**
     * Integer ids default to 0 when never set, so a 0 here cannot be told apart from an id that
     * was simply absent. The same holds for project_id, room_id, building_id and floor_id.
     */
    private int related_id;
    private int project_id;
    /**
     * Used under this exact spelling by both getRalated_type and setRalated_type, so callers must
     * use it as it stands.
     */
    private int ralated_type;
    private int owner_type;
    private int status;
    /**
     * Although prefixed is_, this is an int rather than a boolean, as are is_rented and is_join.
     * Only is_enabled and is_sold are true booleans.
     */
    private int is_charge;
    /**
     * The leasing fields are plain Strings that nothing parses. An end value earlier than the
     * start value, or a malformed date, is accepted unchanged.
     */
    private String leasing_contract_BH;
    private String leasing_start_data;
    private String leasing_end_data;
    /**
     * owner_id and park_id are Strings while the other ids here are ints, so comparing them with
     * the numeric ids needs an explicit conversion.
     */
    private String owner_id;
    private int room_id;
    private String park_id;
    private int building_id;
    private int floor_id;
    private String room_code;
    private String room_name;
    private int num_floor;
    /**
     * The four area values are kept as Strings. Any sum or comparison must parse them first and
     * handle null or empty text, since the setters accept anything.
     */
    private String built_area;
    private String usable_area;
    private String parking_area;
    private String garage_area;
    /**
     * room_feature, room_decoration, room_unit and room_toward hold numeric codes. Their readable
     * labels live in the matching *_name fields further down and are set separately.
     */
    private int room_feature;
    private int room_decoration;
    private int room_unit;
    private int room_toward;
    private String remark;
    private String created_userid;
    private String created_user_name;
    private String created_time;
    /**
     * Reads as false until setIs_enabled is called, and the same holds for is_sold.
     */
    private boolean is_enabled;
    private boolean is_sold;
    private int is_rented;
    /**
     * room_length and room_width are stored as given. built_area is not derived from them, so
     * changing one leaves the other untouched.
     */
    private int room_length;
    private int room_width;
    private int space_usage;
    private int property_type;
    private int room_nature;
    private String room_join_date;
    private int is_join;
    private String project_name;
    private String building_name;
    private String floor_name;
    /**
     * Stored as supplied rather than assembled from project_name, building_name and floor_name, so
     * it can disagree with them.
     */
    private String room_All_name;
    private String space_usage_name;
    private String room_toward_name;
    private String property_type_name;
    private String room_feature_name;
    private String room_decoration_name;
    private String room_unit_name;
    /**
     * location and location_name are independent fields; setting one does not fill in the other.
     */
    private String location;
    private String location_name;
    private String room_nature_name;
    /**
     * Each getter returns the field exactly as stored, which is null for a String that was never
     * set.
     */
    public String getMeter_id() {
        return meter_id;
    }

    public void setMeter_id(String meter_id) {
        this.meter_id = meter_id;
    }

    public String getComaddress() {
        return comaddress;
    }

    public void setComaddress(String comaddress) {
        this.comaddress = comaddress;
    }


    public int getRelated_id() {
        return related_id;
    }

    public void setRelated_id(int related_id) {
        this.related_id = related_id;
    }

    public int getRalated_type() {
        return ralated_type;
    }

    public void setRalated_type(int ralated_type) {
        this.ralated_type = ralated_type;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public String getLeasing_contract_BH() {
        return leasing_contract_BH;
    }

    public void setLeasing_contract_BH(String leasing_contract_BH) {
        this.leasing_contract_BH = leasing_contract_BH;
    }

    public String getLeasing_start_data() {
        return leasing_start_data;
    }

    public void setLeasing_start_data(String leasing_start_data) {
        this.leasing_start_data = leasing_start_data;
    }

    public String getLeasing_end_data() {
        return leasing_end_data;
    }

    public void setLeasing_end_data(String leasing_end_data) {
        this.leasing_end_data = leasing_end_data;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public int getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getNum_floor() {
        return num_floor;
    }

    public void setNum_floor(int num_floor) {
        this.num_floor = num_floor;
    }

    public String getBuilt_area() {
        return built_area;
    }

    public void setBuilt_area(String built_area) {
        this.built_area = built_area;
    }

    public String getUsable_area() {
        return usable_area;
    }

    public void setUsable_area(String usable_area) {
        this.usable_area = usable_area;
    }

    public String getParking_area() {
        return parking_area;
    }

    public void setParking_area(String parking_area) {
        this.parking_area = parking_area;
    }

    public String getGarage_area() {
        return garage_area;
    }

    public void setGarage_area(String garage_area) {
        this.garage_area = garage_area;
    }

    public int getRoom_feature() {
        return room_feature;
    }

    public void setRoom_feature(int room_feature) {
        this.room_feature = room_feature;
    }

    public int getRoom_decoration() {
        return room_decoration;
    }

    public void setRoom_decoration(int room_decoration) {
        this.room_decoration = room_decoration;
    }

    public int getRoom_unit() {
        return room_unit;
    }

    public void setRoom_unit(int room_unit) {
        this.room_unit = room_unit;
    }

    public int getRoom_toward() {
        return room_toward;
    }

    public void setRoom_toward(int room_toward) {
        this.room_toward = room_toward;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    /**
     * The reader for is_enabled is named is_enabled() and has no get prefix, while the writer is
     * setIs_enabled. Code that looks accessors up by name must use both names.
     */
    public boolean is_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    /**
     * Same naming as is_enabled(): the reader here is is_sold() and the writer is setIs_sold.
     */
    public boolean is_sold() {
        return is_sold;
    }

    public void setIs_sold(boolean is_sold) {
        this.is_sold = is_sold;
    }

    /**
     * Returns the raw int flag. Its meaning for values other than 0 is not fixed by this class.
     */
    public int getIs_rented() {
        return is_rented;
    }

    public void setIs_rented(int is_rented) {
        this.is_rented = is_rented;
    }

    public int getRoom_length() {
        return room_length;
    }

    public void setRoom_length(int room_length) {
        this.room_length = room_length;
    }

    public int getRoom_width() {
        return room_width;
    }

    public void setRoom_width(int room_width) {
        this.room_width = room_width;
    }

    public int getSpace_usage() {
        return space_usage;
    }

    public void setSpace_usage(int space_usage) {
        this.space_usage = space_usage;
    }

    public int getProperty_type() {
        return property_type;
    }

    public void setProperty_type(int property_type) {
        this.property_type = property_type;
    }

    public int getRoom_nature() {
        return room_nature;
    }

    public void setRoom_nature(int room_nature) {
        this.room_nature = room_nature;
    }

    public String getRoom_join_date() {
        return room_join_date;
    }

    public void setRoom_join_date(String room_join_date) {
        this.room_join_date = room_join_date;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getRoom_All_name() {
        return room_All_name;
    }

    public void setRoom_All_name(String room_All_name) {
        this.room_All_name = room_All_name;
    }

    public String getSpace_usage_name() {
        return space_usage_name;
    }

    public void setSpace_usage_name(String space_usage_name) {
        this.space_usage_name = space_usage_name;
    }

    public String getRoom_toward_name() {
        return room_toward_name;
    }

    public void setRoom_toward_name(String room_toward_name) {
        this.room_toward_name = room_toward_name;
    }

    public String getProperty_type_name() {
        return property_type_name;
    }

    public void setProperty_type_name(String property_type_name) {
        this.property_type_name = property_type_name;
    }

    public String getRoom_feature_name() {
        return room_feature_name;
    }

    public void setRoom_feature_name(String room_feature_name) {
        this.room_feature_name = room_feature_name;
    }

    public String getRoom_decoration_name() {
        return room_decoration_name;
    }

    public void setRoom_decoration_name(String room_decoration_name) {
        this.room_decoration_name = room_decoration_name;
    }

    public String getRoom_unit_name() {
        return room_unit_name;
    }

    public void setRoom_unit_name(String room_unit_name) {
        this.room_unit_name = room_unit_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getRoom_nature_name() {
        return room_nature_name;
    }

    public void setRoom_nature_name(String room_nature_name) {
        this.room_nature_name = room_nature_name;
    }

    /**
     * The location accessors sit last, but declaration order has no effect on how they behave.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
