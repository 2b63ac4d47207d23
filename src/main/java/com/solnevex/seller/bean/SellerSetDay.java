/*
 * Holds one day setting: a label, an index kept as text, and an open flag. All three are set by
 * the constructor and can be changed by setters afterwards.
 */
package com.solnevex.seller.bean;

public class SellerSetDay{

	/**
	 * The fields are package-private, so code in the same package can read or write them without
	 * going through the getters.
	 */
	String setDay;
	String setDayIndex;
	boolean open;
	/**
	 * This is the only constructor, so every instance needs all three values given up front.
	 */
	public SellerSetDay(String setDay, String setDayIndex, boolean open) {
		this.setDay = setDay;
		this.setDayIndex = setDayIndex;
		this.open = open;
	}
	public String getSetDay() {
		return setDay;
	}
	public void setSetDay(String setDay) {
		this.setDay = setDay;
	}
	public String getSetDayIndex() {
		return setDayIndex;
	}
	public void setSetDayIndex(String setDayIndex) {
		this.setDayIndex = setDayIndex;
	}
	public boolean isOpen() {
		return open;
	}
	public void setOpen(boolean open) {
		this.open = open;
	}
}
