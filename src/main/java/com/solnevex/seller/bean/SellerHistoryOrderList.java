/*
 * Wraps one page of SellerHistoryOrderItem records with its paging numbers. Each setter stores
 * what it receives, and setItems keeps the given list itself, so later changes to that list show
 * through getItems; Items is null until set.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

public class SellerHistoryOrderList implements Serializable{
	private List<SellerHistoryOrderItem> Items;public void setItems(List<SellerHistoryOrderItem> Items){this.Items = Items;}public List<SellerHistoryOrderItem> getItems(){return Items;}
	private int PageSize;public void setPageSize(int PageSize){this.PageSize = PageSize;}public int getPageSize(){return PageSize;}
	private int CurrentPage;public void setCurrentPage(int CurrentPage){this.CurrentPage = CurrentPage;}public int getCurrentPage(){return CurrentPage;}
	private int PageCount;public void setPageCount(int PageCount){this.PageCount = PageCount;}public int getPageCount(){return PageCount;}
	private int Total;public void setTotal(int Total){this.Total = Total;}public int getTotal(){return Total;}
}
