/*
 * Pairs a promotion date string with a promotion id and renders both in toString.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

public class SellerPromoTionTimeItem implements Serializable {
	/**
	 * These fields have no access modifier, so other classes in the same package can read and
	 * write them without the accessors.
	 */
	String PromotionDate;//活动日期
	int PromotionID;

   public SellerPromoTionTimeItem(){

   }

	public SellerPromoTionTimeItem(String promotionDate) {
		this.PromotionDate = promotionDate;
	}

	public int getPromotionID() {
		return PromotionID;
	}

	public void setPromotionID(int promotionID) {
		PromotionID = promotionID;
	}

	public String getPromotionDate() {
		return PromotionDate;
	}

	public void setPromotionDate(String promotionDate) {
		PromotionDate = promotionDate;
	}

	@Override
	public String toString() {
		// With id 7 and no date this yields SellerPromoTionTimeItem{PromotionID='7',
		// PromotionDate=null}; the quotes wrap the number, not the date.
		return "SellerPromoTionTimeItem{" +
				"PromotionID='" + PromotionID + '\'' +
				", PromotionDate=" + PromotionDate +
				'}';
	}
}
