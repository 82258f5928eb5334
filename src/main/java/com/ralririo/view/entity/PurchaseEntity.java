/*
 * Serializable record for one purchase row and the element type of PurchaseList. Every field,
 * including ID, the number, the price, the date and Enable, is held as a String. Any parsing or
 * numeric check is therefore left to code that reads the getters. The setters store values
 * unchanged and accept null.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class PurchaseEntity implements Serializable {
    private String ID;
    private String PurchaseBusinessName;
    private String PurchaseProduct;
    private String PurchaseNumber;
    /**
     * Because the price is text, callers must parse it before summing or comparing; comparing the
     * strings sorts "10" before "9".
     */
    private String PurchasePrice;
    private String CreateDate;
    private String Enable;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getPurchaseBusinessName() {
		return PurchaseBusinessName;
	}
	public void setPurchaseBusinessName(String purchaseBusinessName) {
		PurchaseBusinessName = purchaseBusinessName;
	}
	public String getPurchaseProduct() {
		return PurchaseProduct;
	}
	public void setPurchaseProduct(String purchaseProduct) {
		PurchaseProduct = purchaseProduct;
	}
	public String getPurchaseNumber() {
		return PurchaseNumber;
	}
	public void setPurchaseNumber(String purchaseNumber) {
		PurchaseNumber = purchaseNumber;
	}
	public String getPurchasePrice() {
		return PurchasePrice;
	}
	public void setPurchasePrice(String purchasePrice) {
		PurchasePrice = purchasePrice;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getEnable() {
		return Enable;
	}
	public void setEnable(String enable) {
		Enable = enable;
	}
}
