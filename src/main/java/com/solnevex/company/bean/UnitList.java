/*
 * Pairs a list of AddressBook entries with a list of Unit entries in one serializable object, and
 * toString prints both lists.
 */
package com.solnevex.company.bean;

import com.solnevex.library.bean.Unit;

import java.io.Serializable;
import java.util.List;

public class UnitList implements Serializable {

	/**
	 * Java serialization of this object only succeeds if the list implementations and every
	 * element in them are serializable as well.
	 */
	private List<AddressBook> addbooklist;
	
	private List<Unit> unitlist;

	public List<AddressBook> getAddbooklist() {
		return addbooklist;
	}

	public void setAddbooklist(List<AddressBook> addbooklist) {
		this.addbooklist = addbooklist;
	}

	public List<Unit> getUnitlist() {
		return unitlist;
	}

	public void setUnitlist(List<Unit> unitlist) {
		this.unitlist = unitlist;
	}

	@Override
	public String toString() {
		return "UnitList{" +
				"addbooklist=" + addbooklist +
				", unitlist=" + unitlist +
				'}';
	}
}
