/*
 * Holds one record as a flat, serializable bean with room, customer, enterprise-registration,
 * approval and viewing-appointment fields. Each getter returns its field and each setter
 * overwrites it with no checks, so ints read 0 and Strings read null until set, and any value,
 * null included, is accepted. The only state beyond the plain fields is the isClick flag, which
 * starts true. toString joins most fields into one debug line, leaving several later-declared
 * fields out.
 */
package com.solnevex.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets Java object streams write every non-transient field here,
 * idPhotos included; with no serialVersionUID declared, the stream ID is computed from the class
 * shape, so adding, removing or retyping a field makes older serialized copies fail to read back.
 */
public class SalesItem implements Serializable {

    //销售id
    private int sale_id;
    //园区id
    private String park_id;
    //合同编号
    private String contract;
    //项目名称
    private String project_name;
    //楼栋名称
    private String building_name;
    //楼层名称
    private String floor_name;
    //房间名称
    private String room_name;
    //房间id
    private int room_id;
    //客户姓名
    private String customer_name;
    //身份证号
    private String cert_no;
    //客户类型
    private int customer_type;
    //客户状态
    private int status;
    //客户手机
    private String phone;
    //创建时间
    private String created_time;
    //创建人id
    private int created_userid;

    /**
     * The only field with a non-default start value: every new instance, from either constructor,
     * begins with isClick true until setClick changes it.
     */
    private boolean isClick = true;

    /**
     * Boolean accessors named isClick and setClick make JavaBeans introspection report a property
     * called click rather than isClick.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    //创建人
    private String created_user_name;
    //地址
    private String address;
    //详细地址
    private String addressDetail;
    //法人
    private String legal;
    //注册日期
    private String registered;
    //成立日期
    private String foundation;
    //房间类型
    private String flat_type;
    //企业性质
    private String nature;
    //人员规模
    private String staff;
    //营业期限开始
    private String busniss_term;
    //营业期限结束
    private String busniss_term_end;
    //企业简称
    private String etShortName;
    //登记机关
    private String registration;
    //注册资金
    private String area;
    //行业
    private String industry;

    //职位
    private String position;
    //经营范围
    private String business_scope;
    //性别
    private String gender;
    //手机号
    private String mobile;
    //邮箱
    private String email;
    //出生地
    private String birthplace;
    //QQ
    private String qq;
    //民族
    private String nation;
    private String hobby;
    //统一信用代码
    private String crediCode;

    private List<String> idPhotos;

    //简称
    private String short_name;
    //审核人id
    private int apply_userid;
    //申请时间
    private String apply_time;
    //申请人
    private String apply_user;
    //申请人电话
    private String contact;

    //审核人身份
    private int apply_user_type;
    //实例代码
    private String instance_code;
    //审核日期
    private String process_time;
    //预约看房id
    private int appointment_id;
    //预约参观时间
    private String appoint_time;


    /**
     * Leaves every field at its Java default, 0 for ints and null for Strings and idPhotos, apart
     * from isClick, which is true.
     */
    public SalesItem() {
    }

    /**
     * Sets only short_name; etShortName is a separate field and stays null, as do all other
     * Strings.
     */
    public SalesItem(String short_name) {
        this.short_name = short_name;
    }

    public void setSale_id(int sale_id) {
        this.sale_id = sale_id;
    }

    /**
     * Returns 0 when setSale_id was never called, since int fields cannot be null, so an unset id
     * and a real 0 look the same here.
     */
    public int getSale_id() {
        return sale_id;
    }

    /**
     * park_id is kept as a String while room_id, sale_id and the other ids are ints, so no numeric
     * conversion happens on either side.
     */
    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContract() {
        return contract;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getCert_no() {
        return cert_no;
    }

    /**
     * customer_type is an int whose meaning is not mapped anywhere in this class; it is stored and
     * returned exactly as given.
     */
    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    /**
     * status, like customer_type, is a raw int code stored without any range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Times such as created_time, apply_time, process_time and appoint_time are plain Strings; no
     * format is parsed or checked, so any ordering or comparison is left to the caller.
     */
    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_userid(int created_userid) {
        this.created_userid = created_userid;
    }

    public int getCreated_userid() {
        return created_userid;
    }

    /**
     * created_user_name is stored apart from created_userid; setting the id does not look up or
     * change the name, and the reverse holds too.
     */
    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getFoundation() {
        return foundation;
    }

    public void setFoundation(String foundation) {
        this.foundation = foundation;
    }

    public String getFlat_type() {
        return flat_type;
    }

    public void setFlat_type(String flat_type) {
        this.flat_type = flat_type;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getBusniss_term() {
        return busniss_term;
    }

    /**
     * busniss_term and busniss_term_end are set independently; nothing checks that the end falls
     * after the start or that both are present.
     */
    public void setBusniss_term(String busniss_term) {
        this.busniss_term = busniss_term;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getArea() {
        return area;
    }

    /**
     * Stored as free text, so no number, unit or currency check is applied to what is set here.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public String getBusniss_term_end() {
        return busniss_term_end;
    }

    public void setBusniss_term_end(String busniss_term_end) {
        this.busniss_term_end = busniss_term_end;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * mobile, phone and contact are three separate fields; setting one never fills or changes the
     * others, and toString prints mobile and phone but not contact.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }


    /**
     * Keeps the caller's list reference as is, without copying, so later changes to that list show
     * through getIdPhotos and in toString.
     */
    public void setIdPhotos(List<String> idPhotos) {
        this.idPhotos = idPhotos;
    }

    /**
     * Returns the stored list itself, or null if setIdPhotos was never called.
     */
    public List<String> getIdPhotos() {
        return idPhotos;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getEtShortName() {
        return etShortName;
    }

    /**
     * etShortName and short_name are distinct fields; the one-argument constructor fills only
     * short_name, and only etShortName appears in toString.
     */
    public void setEtShortName(String etShortName) {
        this.etShortName = etShortName;
    }

    public String getCrediCode() {
        return crediCode;
    }

    public void setCrediCode(String crediCode) {
        this.crediCode = crediCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * appointment_id reads 0 until set, like the other int ids, and is absent from toString.
     */
    public int getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(int appointment_id) {
        this.appointment_id = appointment_id;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getApply_user() {
        return apply_user;
    }

    public void setApply_user(String apply_user) {
        this.apply_user = apply_user;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * apply_userid and apply_user_type are ints and read 0 until set; apply_user is a separate
     * String that is not linked to this id in any way.
     */
    public int getApply_userid() {
        return apply_userid;
    }

    public void setApply_userid(int apply_userid) {
        this.apply_userid = apply_userid;
    }

    public int getApply_user_type() {
        return apply_user_type;
    }

    public void setApply_user_type(int apply_user_type) {
        this.apply_user_type = apply_user_type;
    }

    public String getInstance_code() {
        return instance_code;
    }

    public void setInstance_code(String instance_code) {
        this.instance_code = instance_code;
    }

    public String getProcess_time() {
        return process_time;
    }

    public void setProcess_time(String process_time) {
        this.process_time = process_time;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    /**
     * image_path is declared after the other accessors but behaves like every other String field;
     * it is not part of toString.
     */
    private String image_path;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
    @Override
    public String toString() {
        // Builds one line in declaration order, except that isClick is moved to the end: ints,
        // park_id and isClick are printed bare, other Strings are wrapped in single quotes,
        // idPhotos uses the list's own toString, and unset Strings print as null. short_name, the
        // apply_ fields, contact, instance_code, process_time, appointment_id, appoint_time and
        // image_path are not included. For example, a new SalesItem prints sale_id=0,
        // park_id=null, contract='null' and ends with isClick=true.
        return "SalesItem{" +
                "sale_id=" + sale_id +
                ", park_id=" + park_id +
                ", contract='" + contract + '\'' +
                ", project_name='" + project_name + '\'' +
                ", building_name='" + building_name + '\'' +
                ", floor_name='" + floor_name + '\'' +
                ", room_name='" + room_name + '\'' +
                ", room_id=" + room_id +
                ", customer_name='" + customer_name + '\'' +
                ", cert_no='" + cert_no + '\'' +
                ", customer_type=" + customer_type +
                ", status=" + status +
                ", phone='" + phone + '\'' +
                ", created_time='" + created_time + '\'' +
                ", created_userid=" + created_userid +
                ", created_user_name='" + created_user_name + '\'' +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", legal='" + legal + '\'' +
                ", registered='" + registered + '\'' +
                ", foundation='" + foundation + '\'' +
                ", flat_type='" + flat_type + '\'' +
                ", nature='" + nature + '\'' +
                ", staff='" + staff + '\'' +
                ", busniss_term='" + busniss_term + '\'' +
                ", busniss_term_end='" + busniss_term_end + '\'' +
                ", etShortName='" + etShortName + '\'' +
                ", registration='" + registration + '\'' +
                ", area='" + area + '\'' +
                ", industry='" + industry + '\'' +
                ", position='" + position + '\'' +
                ", business_scope='" + business_scope + '\'' +
                ", gender='" + gender + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", birthplace='" + birthplace + '\'' +
                ", qq='" + qq + '\'' +
                ", nation='" + nation + '\'' +
                ", hobby='" + hobby + '\'' +
                ", crediCode='" + crediCode + '\'' +
                ", idPhotos=" + idPhotos +
                ", isClick=" + isClick +
                '}';
    }
}
