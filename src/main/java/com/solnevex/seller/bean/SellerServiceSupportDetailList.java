/*
 * One page of SellerServiceSupportDetailItem rows plus paging counters, the same shape as the
 * other list pages.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerServiceSupportDetailList implements Serializable {
	/**
	 * The list and the counters below are set separately, so PageCount is not computed from Total
	 * and PageSize. It must be set to match, for example Total 45 with PageSize 20 gives 3 pages.
	 */
	private  List<SellerServiceSupportDetailItem> Items;
	private  int  PageSize;
	private  int  CurrentPage;
	private  int  PageCount;
	private   int  Total;
	public void setItems(List<SellerServiceSupportDetailItem> Items) {
		this.Items = Items;
	}
	public List<SellerServiceSupportDetailItem> getItems() {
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
