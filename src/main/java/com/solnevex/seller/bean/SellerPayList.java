/*
 * Holds one selectable service duration with its id, name, amount and a sort index. Defaults are
 * set so that an instance built with no arguments carries id 0, the default label and an empty
 * amount instead of nulls.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 选择服务时间的 时长
 * 
 */
public class SellerPayList implements Serializable{

	/**
	 * 服务ID： 0，1个小时：1，2个小时：2，3个小时：3
	 */
	private int service_pay_dict_value_id=0;
	private String service_pay_dict_value_name="服务时长";
	private String amount = "";

	public SellerPayList(){}

	/**
	 * Sets only the name and amount, so id and index stay 0; entries built this way all share id 0
	 * until setService_pay_dict_value_id is called.
	 */
	public SellerPayList(String service_pay_dict_value_name, String amount){
		this.service_pay_dict_value_name=service_pay_dict_value_name;
		this.amount=amount;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Declared after its own accessors and defaults to 0, so entries whose index was never set tie
	 * when sorted.
	 */
	private int index;//排序用的索引值

	public void setService_pay_dict_value_id(int service_pay_dict_value_id) {
		this.service_pay_dict_value_id = service_pay_dict_value_id;
	}

	public int getService_pay_dict_value_id(){
		return service_pay_dict_value_id;
	}

	public void setService_pay_dict_value_name(String service_pay_dict_value_name) {
		this.service_pay_dict_value_name = service_pay_dict_value_name;
	}

	public String getService_pay_dict_value_name(){
		return service_pay_dict_value_name;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount(){
		return amount;
	}

}
