/*
 * Holds one service period: its id, name, price as text, whether it is enabled, and how its
 * starting price is charged.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 选择服务时间的 时长
 * 
 *
 */
public class SellerPeriodList implements Serializable{

	private int period_id;
	private String period_name;
	private String period_amount;
	private boolean open;// 当前状态前状态，是否被启用 true:服务中，false：未启用
	private int pay_type;//价格起步计费方式 0按分钟计费1按时计费

	public int getPay_type() {
		return pay_type;
	}

	/**
	 * Any int is accepted; only 0 and 1 are named in the field comment, and an unset period reads
	 * as 0.
	 */
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	/**
	 * Defaults to false, so a period counts as not enabled until setOpen(true) is called.
	 */
	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public void setPeriod_id(int period_id) {
		this.period_id = period_id;
	}

	public int getPeriod_id(){
		return period_id;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public String getPeriod_name(){
		return period_name;
	}

	public void setPeriod_amount(String period_amount) {
		this.period_amount = period_amount;
	}

	public String getPeriod_amount(){
		return period_amount;
	}

}
