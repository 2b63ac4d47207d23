/*
 * A serializable holder for one comment: its creation time as text, a description, and an int
 * score, each with a plain getter and setter.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerServiceComment implements Serializable {
	private String  created_time;
	private  String comment_desc;
	/**
	 * Score has no bounds check, so any int is kept, and it reads as 0 when never set.
	 */
	private  int    score;
	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
	public String getCreated_time() {
		return created_time;
	}
	public void setComment_desc(String comment_desc) {
		this.comment_desc = comment_desc;
	}
	public String getComment_desc() {
		return comment_desc;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getScore() {
		return score;
	}
}
