/*
 * Mutable Serializable holder for one building's attributes, with a private field and a
 * hand-written getter and setter for each. Nothing here validates or derives values: setters store
 * what they receive and getters return it unchanged. Numeric fields default to 0, String fields to
 * null and boolean fields to false until a setter runs. The isCheck flag sits apart from the
 * documented attributes and follows a different accessor naming pattern from the rest.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

/**
 * The field names keep underscores, so the accessors are named getBuilding_id, setPark_id and so
 * on rather than plain camel case, and tools that map by JavaBeans property name see those
 * underscored names.
 */
public class BuildBean implements Serializable {
    /**
     * 楼宇id
     */
    private int building_id;
    /**
     * 园区id
     */
    private String park_id;
    /**
     * 项目id
     */
    private String project_id;
    /**
     * 楼宇编号
     */
    private String building_code;
    /**
     * 楼宇名称
     */
    private String building_name;
    /**
     * 楼层数
     */
    private int floor_amount;
    /**
     * 封顶
     */
    private String capped;
    /**
     * 竣工
     */
    private String completion;
    /**
     * 预售许可证
     */
    private String presale_permit;
    /**
     * 施工许可
     */
    private String building_permit;
    /**
     * 建筑面积
     */
    private int building_area;
    /**
     * 可使用面积
     */
    private int usable_area;
    /**
     * 公共面积
     */
    private int public_area;
    /**
     * 备注
     */
    private String remark;
    /**
     * 创建人
     */
    private int created_userid;
    /**
     * 创建人名字
     */
    private String created_user_name;
    /**
     * 创建时间
     */
    private String created_time;
    /**
     * 是否启用
     */
    private boolean is_enabled;
    /**
     * 功能；码数
     */
    private int building_function;
    /**
     * 结构；码数
     */
    private int building_structure;
    /**
     * 装修；码数
     */
    private int building_decoration;
    /**
     * 损坏程度；码数
     */
    private int building_damage;
    /**
     * A selection flag with no documentation; it is not tied to any building attribute and starts
     * false.
     */
    private boolean isCheck;

    /**
     * Because the getter is isCheck() and the setter setCheck(boolean), JavaBeans introspection
     * reports this pair as a boolean property named check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getBuilding_code() {
        return building_code;
    }

    public void setBuilding_code(String building_code) {
        this.building_code = building_code;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public int getFloor_amount() {
        return floor_amount;
    }

    public void setFloor_amount(int floor_amount) {
        this.floor_amount = floor_amount;
    }

    public String getCapped() {
        return capped;
    }

    public void setCapped(String capped) {
        this.capped = capped;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getPresale_permit() {
        return presale_permit;
    }

    public void setPresale_permit(String presale_permit) {
        this.presale_permit = presale_permit;
    }

    public String getBuilding_permit() {
        return building_permit;
    }

    public void setBuilding_permit(String building_permit) {
        this.building_permit = building_permit;
    }

    public int getBuilding_area() {
        return building_area;
    }

    /**
     * Areas are whole ints, so any fractional value is lost before it reaches this object, and no
     * check keeps usable_area plus public_area within building_area.
     */
    public void setBuilding_area(int building_area) {
        this.building_area = building_area;
    }

    public int getUsable_area() {
        return usable_area;
    }

    public void setUsable_area(int usable_area) {
        this.usable_area = usable_area;
    }

    public int getPublic_area() {
        return public_area;
    }

    public void setPublic_area(int public_area) {
        this.public_area = public_area;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreated_userid() {
        return created_userid;
    }

    public void setCreated_userid(int created_userid) {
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
     * Unlike the other accessors this getter has no get or is prefix added to the field name, so
     * it is named is_enabled() and pairs with setIs_enabled rather than a standard is/set pair.
     */
    public boolean is_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    /**
     * The function, structure, decoration and damage values are stored as plain int codes; no
     * range is enforced, and 0 is what an unset object holds.
     */
    public int getBuilding_function() {
        return building_function;
    }

    public void setBuilding_function(int building_function) {
        this.building_function = building_function;
    }

    public int getBuilding_structure() {
        return building_structure;
    }

    public void setBuilding_structure(int building_structure) {
        this.building_structure = building_structure;
    }

    public int getBuilding_decoration() {
        return building_decoration;
    }

    public void setBuilding_decoration(int building_decoration) {
        this.building_decoration = building_decoration;
    }

    public int getBuilding_damage() {
        return building_damage;
    }

    /**
     * The last of the four coded attributes; like the others it accepts any int, including
     * negatives.
     */
    public void setBuilding_damage(int building_damage) {
        this.building_damage = building_damage;
    }
}
