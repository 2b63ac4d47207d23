/*
 * Holds one page of refund records together with the paging figures stored next to it, all set and
 * read through plain accessors.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卖家端 退款订单列表 实体
 * 
 */
public class SellerRefundMgtOrderList implements Serializable {

	/**
	 * Null until setItems is called, and the list reference is kept as given rather than copied.
	 */
	private List<SellerRefundMgtOrder> Items;
	/**
	 * The paging numbers are stored independently; nothing here checks that Items holds at most
	 * PageSize records, that CurrentPage lies within PageCount, or that Total matches either.
	 */
	private int PageSize;
	private int CurrentPage;
	private int PageCount;
	private int Total;

	public void setItems(List<SellerRefundMgtOrder> items) {
		this.Items = items;
	}

	public List<SellerRefundMgtOrder> getItems(){
		return Items;
	}

	public void setPageSize(int PageSize) {
		this.PageSize = PageSize;
	}

	public int getPageSize(){
		return PageSize;
	}

	public void setCurrentPage(int CurrentPage) {
		this.CurrentPage = CurrentPage;
	}

	public int getCurrentPage(){
		return CurrentPage;
	}

	public void setPageCount(int PageCount) {
		this.PageCount = PageCount;
	}

	public int getPageCount(){
		return PageCount;
	}

	public void setTotal(int Total) {
		this.Total = Total;
	}

	public int getTotal(){
		return Total;
	}

}
