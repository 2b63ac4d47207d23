/*
 * One page of SellerShopCommentItem rows together with paging counters. Each counter is stored
 * exactly as given.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerShopCommentList implements Serializable {
	/**
	 * The list may hold fewer entries than PageSize, for example on the last page. Nothing here
	 * checks its size against PageSize or Total.
	 */
	private  List<SellerShopCommentItem> Items;
	private  int  PageSize;
	private  int  CurrentPage;
	private  int  PageCount;
	private   int  Total;
	public void setItems(List<SellerShopCommentItem> Items) {
		this.Items = Items;
	}
	public List<SellerShopCommentItem> getItems() {
		return Items;
	}
	public void setPageSize(int PageSize) {
		this.PageSize = PageSize;
	}
	public int getPageSize() {
		return PageSize;
	}
	public void setCurrentPage(int CurrentPage) {
		this.CurrentPage = CurrentPage;
	}
	public int getCurrentPage() {
		return CurrentPage;
	}
	public void setPageCount(int PageCount) {
		this.PageCount = PageCount;
	}
	public int getPageCount() {
		return PageCount;
	}
	public void setTotal(int Total) {
		this.Total = Total;
	}
	public int getTotal() {
		return Total;
	}
}
