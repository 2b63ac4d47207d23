/*
 * Holds one supplier's summary, with id, name, logo, level, score, pay type and an open flag, plus
 * a list of SellerPeriodList entries. Values are stored and returned as given, and no member
 * derives one from another.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerSupplierList implements Serializable {

	private int supplier_id;
	private String supplier_name;
	private String supplier_logo;
	/**
	 * Level and score are doubles that read 0.0 until set; no range is enforced.
	 */
	private double level;
	private double score;
	private int pay_type;
	/**
	 * Defaults to false when never set; the boolean getter is named isOpen, so bean tooling
	 * reports the property as open.
	 */
	private boolean open;

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	/**
	 * Holds the caller's list reference without copying; getPeriod_list returns null if
	 * setPeriod_list was never called.
	 */
	private List<SellerPeriodList> period_list;

	public void setSupplier_id(int supplier_id) {
		this.supplier_id = supplier_id;
	}
	public int getSupplier_id() {
		return this.supplier_id;
	}
	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}
	public String getSupplier_name() {
		return this.supplier_name;
	}
	public void setSupplier_logo(String supplier_logo) {
		this.supplier_logo = supplier_logo;
	}
	public String getSupplier_logo() {
		return this.supplier_logo;
	}
	public void setLevel(double level) {
		this.level = level;
	}
	public double getLevel() {
		return this.level;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public double getScore() {
		return this.score;
	}
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}
	public int getPay_type() {
		return this.pay_type;
	}
	public void setPeriod_list(List<SellerPeriodList> period_list) {
		this.period_list = period_list;
	}
	public List<SellerPeriodList> getPeriod_list() {
		return this.period_list;
	}

}
