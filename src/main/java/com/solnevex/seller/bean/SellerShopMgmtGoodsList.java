/*
 * Carries one page of SellerShopMgmtGoodsItem results together with its paging figures, each held
 * in a plain field that is set and read through an accessor with no checks linking them.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerShopMgmtGoodsList implements Serializable{

	/**
	 * Stored by reference, not copied, so later changes to the caller's list show through
	 * getItems; it is null until setItems is called.
	 */
	private List<SellerShopMgmtGoodsItem> Items;
	private int PageSize;
	private int CurrentPage;
	/**
	 * Not derived from Total and PageSize: if only Total 45 and PageSize 20 are set, getPageCount
	 * still returns 0.
	 */
	private int PageCount;
	private int Total;

	public void setItems(List<SellerShopMgmtGoodsItem> Items) {
		this.Items = Items;
	}
	public List<SellerShopMgmtGoodsItem> getItems() {
		return this.Items;
	}
	public void setPageSize(int PageSize) {
		this.PageSize = PageSize;
	}
	public int getPageSize() {
		return this.PageSize;
	}
	public void setCurrentPage(int CurrentPage) {
		this.CurrentPage = CurrentPage;
	}
	public int getCurrentPage() {
		return this.CurrentPage;
	}
	public void setPageCount(int PageCount) {
		this.PageCount = PageCount;
	}
	public int getPageCount() {
		return this.PageCount;
	}
	public void setTotal(int Total) {
		this.Total = Total;
	}
	public int getTotal() {
		return this.Total;
	}

}
