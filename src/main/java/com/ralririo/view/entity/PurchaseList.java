/*
 * Serializable pair of a Header and a list of PurchaseEntity rows. The getter returns the stored
 * list reference itself and the setter keeps whatever list is passed, null included.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

public class PurchaseList implements Serializable {
     private Header Header;
     private List<PurchaseEntity> PurchaseList;
	public Header getHeader() {
		return Header;
	}
	public void setHeader(Header header) {
		Header = header;
	}
	public List<PurchaseEntity> getPurchaseList() {
		return PurchaseList;
	}
	public void setPurchaseList(List<PurchaseEntity> purchaseList) {
		PurchaseList = purchaseList;
	}
}
