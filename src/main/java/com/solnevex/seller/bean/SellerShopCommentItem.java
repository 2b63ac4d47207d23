/*
 * One shop comment. It holds its own and parent ids, the company, user, and order it belongs to,
 * the author's photo and name, the time, score, and text, the images, and a list of
 * SellerShopCommentDetail replies. Every field is a plain property with its own getter and setter.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerShopCommentItem implements Serializable {
	private int ID;
	/**
	 * ParentID defaults to 0 when unset, and nothing here enforces any link between it and ID.
	 */
	private int ParentID;
	/**
	 * CompanyID and UserID are Strings, while ID, ParentID, and OrderID are ints, so comparing
	 * them across types needs a conversion.
	 */
	private String CompanyID;
	private String UserID;
	private int OrderID;
	private String Photo;
	private String user_name;
	private String CreatedTime;
	/**
	 * Any int is stored as the score, with no range check.
	 */
	private int Score;
	private String ComentDesc;
	/**
	 * All the comment's images are kept in one String, and no code here splits them.
	 */
	private String CommentImages;
	/**
	 * Stores the caller's reply list reference directly. The list is null until set, so callers
	 * iterating it must handle null.
	 */
	private List<SellerShopCommentDetail> ReplayItemList;
	public void setID(int ID) {
		this.ID = ID;
	}
	public int getID() {
		return ID;
	}
	public void setParentID(int ParentID) {
		this.ParentID = ParentID;
	}
	public int getParentID() {
		return ParentID;
	}
	public void setCompanyID(String CompanyID) {
		this.CompanyID = CompanyID;
	}
	public String getCompanyID() {
		return CompanyID;
	}
	public void setUserID(String UserID) {
		this.UserID = UserID;
	}
	public String getUserID() {
		return UserID;
	}
	public void setOrderID(int OrderID) {
		this.OrderID = OrderID;
	}
	public int getOrderID() {
		return OrderID;
	}
	public void setPhoto(String Photo) {
		this.Photo = Photo;
	}
	public String getPhoto() {
		return Photo;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setCreatedTime(String CreatedTime) {
		this.CreatedTime = CreatedTime;
	}
	public String getCreatedTime() {
		return CreatedTime;
	}
	public void setScore(int Score) {
		this.Score = Score;
	}
	public int getScore() {
		return Score;
	}
	public void setComentDesc(String ComentDesc) {
		this.ComentDesc = ComentDesc;
	}
	public String getComentDesc() {
		return ComentDesc;
	}
	public void setCommentImages(String CommentImages) {
		this.CommentImages = CommentImages;
	}
	public String getCommentImages() {
		return CommentImages;
	}
	public void setReplayItemList(List<SellerShopCommentDetail> ReplayItemList) {
		this.ReplayItemList = ReplayItemList;
	}
	public List<SellerShopCommentDetail> getReplayItemList() {
		return ReplayItemList;
	}
}
