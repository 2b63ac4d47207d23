/*
 * One step in a progress list: its creation time, name, int status, description, and images. All
 * of these are plain fields with getters and setters.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerServiceProressItem   implements Serializable  {
	private String created_time;
	private  String  progress_name;
	/**
	 * The status is stored as any int, with no range check and no mapping to names.
	 */
	private  int   progress_status;
	private  String  progress_order_desc;
	/**
	 * Images are held in a single String rather than a list, so splitting several images out of it
	 * is left to the caller.
	 */
	private  String  desc_images;

	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public String getCreated_time() {
		return created_time;
	}
	public void setProgress_name(String progress_name) {
		this.progress_name = progress_name;
	}
	public String getProgress_name() {
		return progress_name;
	}
	public void setProgress_status(int progress_status) {
		this.progress_status = progress_status;
	}
	public int getProgress_status() {
		return progress_status;
	}
	public void setProgress_order_desc(String progress_order_desc) {
		this.progress_order_desc = progress_order_desc;
	}
	public String getProgress_order_desc() {
		return progress_order_desc;
	}
	public void setDesc_images(String desc_images) {
		this.desc_images = desc_images;
	}
	public String getDesc_images() {
		return desc_images;
	}
}
