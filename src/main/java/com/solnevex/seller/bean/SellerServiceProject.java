/*
 * One service project: its ids, its name, a pay type code, and a list of SellerPayList entries.
 * All of these are plain fields with getters and setters and no cross-checks.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerServiceProject implements Serializable  {
	private  int   service_id;
	private  String service_name;
	/**
	 * Any int is accepted, and nothing here checks it against the entries in pay_list.
	 */
	private  int  pay_type;
	/**
	 * A separate id from service_id. Both are ints and both default to 0, so an unset value cannot
	 * be told apart from an id of 0.
	 */
	private  int  supplier_sevice_id;
	/**
	 * Stores the caller's list reference, and the value is null until it is set.
	 */
	private  List<SellerPayList> pay_list;
	public void setService_id(int service_id) {
		this.service_id = service_id;
	}
	public int getService_id() {
		return service_id;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public String getService_name() {
		return service_name;
	}
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}
	public int getPay_type() {
		return pay_type;
	}
	public void setSupplier_sevice_id(int supplier_sevice_id) {
		this.supplier_sevice_id = supplier_sevice_id;
	}
	public int getSupplier_sevice_id() {
		return supplier_sevice_id;
	}
	public void setPay_list(List<SellerPayList> pay_list) {
		this.pay_list = pay_list;
	}
	public List<SellerPayList> getPay_list() {
		return pay_list;
	}
}
