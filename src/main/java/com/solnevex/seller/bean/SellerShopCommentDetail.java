/*
 * A serializable reply entry holding an int ID, a creation time as text, and the reply text.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerShopCommentDetail  implements Serializable{
	private int  ID;
	private String  CreatedTime;
	/**
	 * The field and its accessors all use the ComentDesc spelling, so any code that matches
	 * property names has to use that same spelling.
	 */
	private String ComentDesc;
	public void setID(int ID) {
		this.ID = ID;
	}
	public int getID() {
		return ID;
	}
	public void setCreatedTime(String CreatedTime) {
		this.CreatedTime = CreatedTime;
	}
	public String getCreatedTime() {
		return CreatedTime;
	}
	public void setComentDesc(String ComentDesc) {
		this.ComentDesc = ComentDesc;
	}
	public String getComentDesc() {
		return ComentDesc;
	}
}
