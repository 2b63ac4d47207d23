/*
 * Groups a progress record: a commented flag, a single SellerServiceComment, and the list of
 * SellerServiceProressItem steps. The three are set independently through their setters.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerServiceProress  implements Serializable  {
	/**
	 * This int flag is not linked to the comment field. A value of 1 with a null comment, or 0
	 * with a comment present, are both possible.
	 */
	private  int is_commented;
	private  SellerServiceComment comment;
	private   List<SellerServiceProressItem>  progress_list;

	public int getIs_commented() {
		return is_commented;
	}
	public void setIs_commented(int is_commented) {
		this.is_commented = is_commented;
	}
	public SellerServiceComment getComment() {
		return comment;
	}
	public void setComment(SellerServiceComment comment) {
		this.comment = comment;
	}
	public List<SellerServiceProressItem> getProgress_list() {
		return progress_list;
	}
	public void setProgress_list(List<SellerServiceProressItem> progress_list) {
		this.progress_list = progress_list;
	}
}
