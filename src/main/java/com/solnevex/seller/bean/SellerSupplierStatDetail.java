/*
 * Holds one supplier's order statistics within a company: online, offline and cancelled order
 * counts, customer count, summed order amount and a rate. Each figure is stored as given, and none
 * is computed from the others, so an unset figure reads 0 or 0.0.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerSupplierStatDetail implements Serializable {

	private int supplier_id;
	private String company_id;
	/**
	 * The three order counts are independent; nothing here checks that they add up to any total or
	 * stay non-negative.
	 */
	private int order_online_count;
	private int order_offline_count;
	private int order_cancel_count;
	private int customer_count;
	/**
	 * Held as a double, so a caller that adds amounts such as 0.1 + 0.2 gets 0.30000000000000004
	 * rather than exactly 0.3.
	 */
	private double  order_sum_amount;
	/**
	 * Stored as given with no range check, so this class does not fix whether the rate is a
	 * fraction or a percentage.
	 */
	private double comment_5_rate;

	public void setSupplier_id(int supplier_id) {
		this.supplier_id = supplier_id;
	}
	public int getSupplier_id() {
		return this.supplier_id;
	}
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}
	public String getCompany_id() {
		return this.company_id;
	}
	public void setOrder_online_count(int order_online_count) {
		this.order_online_count = order_online_count;
	}
	public int getOrder_online_count() {
		return this.order_online_count;
	}
	public void setOrder_offline_count(int order_offline_count) {
		this.order_offline_count = order_offline_count;
	}
	public int getOrder_offline_count() {
		return this.order_offline_count;
	}
	public void setOrder_cancel_count(int order_cancel_count) {
		this.order_cancel_count = order_cancel_count;
	}
	public int getOrder_cancel_count() {
		return this.order_cancel_count;
	}
	public void setCustomer_count(int customer_count) {
		this.customer_count = customer_count;
	}
	public int getCustomer_count() {
		return this.customer_count;
	}
	public void setOrder_sum_amount (double order_sum_amount) {
		this.order_sum_amount = order_sum_amount;
	}
	public double  getOrder_sum_amount () {
		return this.order_sum_amount;
	}
	public void setComment_5_rate(double comment_5_rate) {
		this.comment_5_rate = comment_5_rate;
	}
	public double getComment_5_rate() {
		return this.comment_5_rate;
	}

}
