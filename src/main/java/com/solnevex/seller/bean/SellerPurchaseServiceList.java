/*
 * Pairs a service id with a list of SellerSupplierList entries, both kept as plain stored values.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 供应商服务时间
 * 
 *
 */
public class SellerPurchaseServiceList implements Serializable{

	private int service_id;
	private List<SellerSupplierList> supplier_list;

	public void setService_id(int service_id) {
		this.service_id = service_id;
	}

	public int getService_id(){
		return service_id;
	}

	/**
	 * Keeps the given list reference, so the getter returns null until this is called and shows
	 * any later edits the caller makes to the list.
	 */
	public void setSupplier_list(List<SellerSupplierList> supplier_list) {
		this.supplier_list = supplier_list;
	}

	public List<SellerSupplierList> getSupplier_list(){
		return supplier_list;
	}

}
