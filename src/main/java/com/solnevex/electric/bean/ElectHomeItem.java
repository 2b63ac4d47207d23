/*
 * Serializable record for one element of ElectHomeBean's room list: location ids, ownership and
 * certificate fields, repair and charge flags, lease dates, the meter id and name, current and
 * residual readings, price and a recharge fee. It holds state only, and toString dumps most of the
 * fields for logs.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;

public class ElectHomeItem implements Serializable {

  /**
   * Numeric ids are ints that default to 0, so an id absent from the source reads as 0 rather than
   * failing.
   */
  private int related_id;
  /**
   * park_id and owner_id are strings while the other ids are ints, so they must be compared with
   * equals, not ==.
   */
  private String park_id;
  private int project_id;
  private int building_id;
  private int floor_id;
  private int room_id;
  /**
   * Type and status codes are kept as raw ints, and this class defines no constants or range
   * checks for them.
   */
  private int ralated_type;
  private int owner_type;
  private String owner_id;
  private String owner_code;
  private int status;
  /**
   * Certificate fields are free text, with no validation.
   */
  private String cert_ownership;
  private String cert_call;
  private int sort;
  /**
   * The getter for this boolean reuses the field name, is_repair_paid(), with no get or is prefix
   * added.
   */
  private boolean is_repair_paid;
  private int repair_prepaid;
  /**
   * Dates and times are raw strings in whatever format was supplied, so comparing or ordering them
   * needs parsing.
   */
  private String decoration_time;
  private String join_date;
  private String created_time;
  private String modify_time;
  private String remark;
  /**
   * is_charge and is_rented are ints, not booleans, so callers must know which values count as
   * true.
   */
  private int is_charge;
  private String leasing_contract_BH;
  /**
   * Nothing here checks that the lease start precedes the lease end, or that either is present.
   */
  private String leasing_start_data;
  private String leasing_end_data;
  private int is_rented;
  private String meter_id;
  private String rooms_details_name;
  /**
   * current_num, residual_num and price are null until set, and as BigDecimals they should be
   * compared with compareTo, not equals.
   */
  private java.math.BigDecimal current_num;
  private java.math.BigDecimal residual_num;
  private java.math.BigDecimal price;
  /**
   * rechargeFee is a whole-number int and, like price, is absent from toString.
   */
  private int rechargeFee;

  public int getRechargeFee() {
    return rechargeFee;
  }

  public void setRechargeFee(int rechargeFee) {
    this.rechargeFee = rechargeFee;
  }

  public java.math.BigDecimal getPrice() {
    return price;
  }

  public void setPrice(java.math.BigDecimal price) {
    this.price = price;
  }

  public int getRelated_id() {
    return related_id;
  }

  public void setRelated_id(int related_id) {
    this.related_id = related_id;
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

  public int getRoom_id() {
    return room_id;
  }

  public void setRoom_id(int room_id) {
    this.room_id = room_id;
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


  public String getOwner_id() {
    return owner_id;
  }

  public void setOwner_id(String owner_id) {
    this.owner_id = owner_id;
  }

  public String getOwner_code() {
    return owner_code;
  }

  public void setOwner_code(String owner_code) {
    this.owner_code = owner_code;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getCert_ownership() {
    return cert_ownership;
  }

  public void setCert_ownership(String cert_ownership) {
    this.cert_ownership = cert_ownership;
  }

  public String getCert_call() {
    return cert_call;
  }

  public void setCert_call(String cert_call) {
    this.cert_call = cert_call;
  }

  public int getSort() {
    return sort;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public boolean is_repair_paid() {
    return is_repair_paid;
  }

  public void setIs_repair_paid(boolean is_repair_paid) {
    this.is_repair_paid = is_repair_paid;
  }

  public int getRepair_prepaid() {
    return repair_prepaid;
  }

  public void setRepair_prepaid(int repair_prepaid) {
    this.repair_prepaid = repair_prepaid;
  }

  public String getDecoration_time() {
    return decoration_time;
  }

  public void setDecoration_time(String decoration_time) {
    this.decoration_time = decoration_time;
  }

  public String getJoin_date() {
    return join_date;
  }

  public void setJoin_date(String join_date) {
    this.join_date = join_date;
  }

  public String getCreated_time() {
    return created_time;
  }

  public void setCreated_time(String created_time) {
    this.created_time = created_time;
  }

  public String getModify_time() {
    return modify_time;
  }

  public void setModify_time(String modify_time) {
    this.modify_time = modify_time;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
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

  public int getIs_rented() {
    return is_rented;
  }

  public void setIs_rented(int is_rented) {
    this.is_rented = is_rented;
  }

  public String getMeter_id() {
    return meter_id;
  }

  public void setMeter_id(String meter_id) {
    this.meter_id = meter_id;
  }

  public String getRooms_details_name() {
    return rooms_details_name;
  }

  public void setRooms_details_name(String rooms_details_name) {
    this.rooms_details_name = rooms_details_name;
  }

  public java.math.BigDecimal getCurrent_num() {
    return current_num;
  }

  public void setCurrent_num(java.math.BigDecimal current_num) {
    this.current_num = current_num;
  }

  public java.math.BigDecimal getResidual_num() {
    return residual_num;
  }

  public void setResidual_num(java.math.BigDecimal residual_num) {
    this.residual_num = residual_num;
  }

  @Override
  public String toString() {
    // Builds one line of every field except price and rechargeFee, under the label ElecHomeItem.
    // Strings are quoted except park_id and owner_id, and nulls print as null, e.g. room_id=305,
    // remark='null' or remark='x'.
    return "ElecHomeItem{" +
        "related_id=" + related_id +
        ", park_id=" + park_id +
        ", project_id=" + project_id +
        ", building_id=" + building_id +
        ", floor_id=" + floor_id +
        ", room_id=" + room_id +
        ", ralated_type=" + ralated_type +
        ", owner_type=" + owner_type +
        ", owner_id=" + owner_id +
        ", owner_code='" + owner_code + '\'' +
        ", status=" + status +
        ", cert_ownership='" + cert_ownership + '\'' +
        ", cert_call='" + cert_call + '\'' +
        ", sort=" + sort +
        ", is_repair_paid=" + is_repair_paid +
        ", repair_prepaid=" + repair_prepaid +
        ", decoration_time='" + decoration_time + '\'' +
        ", join_date='" + join_date + '\'' +
        ", created_time='" + created_time + '\'' +
        ", modify_time='" + modify_time + '\'' +
        ", remark='" + remark + '\'' +
        ", is_charge=" + is_charge +
        ", leasing_contract_BH='" + leasing_contract_BH + '\'' +
        ", leasing_start_data='" + leasing_start_data + '\'' +
        ", leasing_end_data='" + leasing_end_data + '\'' +
        ", is_rented=" + is_rented +
        ", meter_id='" + meter_id + '\'' +
        ", rooms_details_name='" + rooms_details_name + '\'' +
        ", current_num=" + current_num +
        ", residual_num=" + residual_num +
        '}';
  }
}
