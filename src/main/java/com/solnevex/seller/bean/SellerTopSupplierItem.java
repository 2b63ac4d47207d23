/*
 * Holds one supplier's profile for display: id, status, mobile, logo, name, service types, level,
 * score, description, images, certificates and an initial rating. Each field passes through its
 * accessor unchanged, with no parsing or checks, so unset Strings read null and unset numbers read
 * 0. Multi-valued fields are kept as single Strings.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerTopSupplierItem implements Serializable {

	private int supplier_id;
	/**
	 * Unset reads 0; this class gives no meaning to the value.
	 */
	private int supplier_status;
	private String supplier_mobile;
	private String supplier_logo;
	private String supplier_name;
	/**
	 * Service types, images and certificates are each one String; this class never splits or
	 * parses them, so any list encoding is left to the caller.
	 */
	private String service_type_list;
	/**
	 * Level and score are doubles with no range check; an unset level or score reads 0.0.
	 */
	private double level;
	private double score;
	private String supplier_desc;
	private String supplier_images;
	private String supplier_certs;
	/**
	 * The field name starts with a capital letter, but its accessors are getInitial_rating and
	 * setInitial_rating, so bean tooling sees the property as initial_rating.
	 */
	private int Initial_rating;

	public void setSupplier_id(int supplier_id) {
		this.supplier_id = supplier_id;
	}
	public int getSupplier_id() {
		return this.supplier_id;
	}
	public void setSupplier_mobile(String supplier_mobile) {
		this.supplier_mobile = supplier_mobile;
	}
	public String getSupplier_mobile() {
		return this.supplier_mobile;
	}
	public void setSupplier_logo(String supplier_logo) {
		this.supplier_logo = supplier_logo;
	}
	public String getSupplier_logo() {
		return this.supplier_logo;
	}
	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}
	public String getSupplier_name() {
		return this.supplier_name;
	}
	public void setService_type_list(String service_type_list) {
		this.service_type_list = service_type_list;
	}
	public String getService_type_list() {
		return this.service_type_list;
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
	public void setSupplier_desc(String supplier_desc) {
		this.supplier_desc = supplier_desc;
	}
	public String getSupplier_desc() {
		return this.supplier_desc;
	}
	public void setSupplier_images(String supplier_images) {
		this.supplier_images = supplier_images;
	}
	public String getSupplier_images() {
		return this.supplier_images;
	}
	public void setSupplier_certs(String supplier_certs) {
		this.supplier_certs = supplier_certs;
	}
	public String getSupplier_certs() {
		return this.supplier_certs;
	}

	public int getSupplier_status() {
		return supplier_status;
	}
	public void setSupplier_status(int supplier_status) {
		this.supplier_status = supplier_status;
	}
	public int getInitial_rating() {
		return Initial_rating;
	}
	public void setInitial_rating(int initial_rating) {
		Initial_rating = initial_rating;
	}
}
