/*
 * One page of SellerShopMgmtClassItem rows plus paging counters. The list and the four counters
 * are set independently.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerShopMgmtClassList implements Serializable {
	/**
	 * The list reference is stored and returned unchanged, and it is null until setItems runs.
	 */
	private  List<SellerShopMgmtClassItem> Items;
	private  int  PageSize;
	private  int  CurrentPage;
	private  int  PageCount;
	private   int  Total;
	public void setItems(List<SellerShopMgmtClassItem> Items) {
		this.Items = Items;
	}
	public List<SellerShopMgmtClassItem> getItems() {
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
