/*
 * Holds one supplier record: String id, company and park keys, name, sort position, status,
 * creator and timestamps. Each value passes through its accessor unchanged, with no parsing or
 * checks, so unset Strings read null and unset ints read 0.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerSupplierItem implements Serializable {

	/**
	 * The id is a String here, while the other supplier beans in this package carry an int
	 * supplier_id.
	 */
	private String id;
	private String company_id;
	private String supplier_name;
	/**
	 * Unset reads 0, and nothing here keeps sort positions unique across items.
	 */
	private int sort_order;
	private int supplier_status;
	/**
	 * Both times are plain Strings; no parsing happens here and nothing ensures updated_time is
	 * not earlier than created_time.
	 */
	private String created_time;
	private String updated_time;
	private String created_user_id;
	private String park_id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}
	public String getCompany_id() {
		return this.company_id;
	}
	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}
	public String getSupplier_name() {
		return this.supplier_name;
	}
	public void setSort_order(int sort_order) {
		this.sort_order = sort_order;
	}
	public int getSort_order() {
		return this.sort_order;
	}
	public void setSupplier_status(int supplier_status) {
		this.supplier_status = supplier_status;
	}
	public int getSupplier_status() {
		return this.supplier_status;
	}
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public String getCreated_time() {
		return this.created_time;
	}
	public void setUpdated_time(String updated_time) {
		this.updated_time = updated_time;
	}
	public String getUpdated_time() {
		return this.updated_time;
	}
	public void setCreated_user_id(String created_user_id) {
		this.created_user_id = created_user_id;
	}
	public String getCreated_user_id() {
		return this.created_user_id;
	}
	public void setPark_id(String park_id) {
		this.park_id = park_id;
	}
	public String getPark_id() {
		return this.park_id;
	}

}
