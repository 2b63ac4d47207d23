/*
 * Carries one page of SellerTopSupplierItem results with paging figures, each a plain field behind
 * an accessor that stores and returns it unchanged.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerTopSupplierList implements Serializable {

	/**
	 * Holds the caller's list reference without copying; null until setItems is called.
	 */
	private List<SellerTopSupplierItem> Items;
	private int PageSize;
	private int CurrentPage;
	/**
	 * Not tied to Total or PageSize; it stays 0 unless set, even when Total is nonzero.
	 */
	private int PageCount;
	private int Total;

	public void setItems(List<SellerTopSupplierItem> Items) {
		this.Items = Items;
	}
	public List<SellerTopSupplierItem> getItems() {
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
