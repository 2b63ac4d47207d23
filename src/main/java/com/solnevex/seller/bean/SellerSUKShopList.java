/*
 * One page of SellerSUKShopItem rows plus paging counters. The list and the four counters are set
 * independently, so nothing checks that the list size is at most PageSize or that PageCount agrees
 * with Total.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerSUKShopList  implements Serializable {
	 private List<SellerSUKShopItem> Items;
	 private  int  PageSize;
	 private  int  CurrentPage;
	 private  int  PageCount;
	 private   int  Total;
	public void setItems(List<SellerSUKShopItem> Items) {
		this.Items = Items;
	}
	/**
	 * Returns the stored list itself rather than a copy, so edits made through it change this
	 * object. The value is null until setItems runs.
	 */
	public List<SellerSUKShopItem> getItems() {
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
