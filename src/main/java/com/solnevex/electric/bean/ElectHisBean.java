/*
 * Serializable holder for a meter history response: a list of ElectHistoryList day entries plus
 * three float totals, exposed through plain accessors.
 */
package com.solnevex.electric.bean;

import java.io.Serializable;
import java.util.List;

public class ElectHisBean implements Serializable {

  /**
   * Null until set, so callers iterating the day list must guard against that.
   */
  private List<ElectHistoryList> list_daydata;
  /**
   * Floats keep about seven significant digits, so a total of 12345678.9 is stored as 12345679,
   * and an absent total reads as 0.
   */
  private float total_ammeter_cycle_number;
  private float total_ammeter_number;
  private float total_ammeter_recharge_amount;

  public List<ElectHistoryList> getList_daydata() {
    return list_daydata;
  }

  public void setList_daydata(List<ElectHistoryList> list_daydata) {
    this.list_daydata = list_daydata;
  }

  public float getTotal_ammeter_number() {
    return total_ammeter_number;
  }

  public void setTotal_ammeter_number(float total_ammeter_number) {
    this.total_ammeter_number = total_ammeter_number;
  }

  public float getTotal_ammeter_recharge_amount() {
    return total_ammeter_recharge_amount;
  }

  public void setTotal_ammeter_recharge_amount(float total_ammeter_recharge_amount) {
    this.total_ammeter_recharge_amount = total_ammeter_recharge_amount;
  }

  public float getTotal_ammeter_cycle_number() {
    return total_ammeter_cycle_number;
  }

  public void setTotal_ammeter_cycle_number(float total_ammeter_cycle_number) {
    this.total_ammeter_cycle_number = total_ammeter_cycle_number;
  }
}
