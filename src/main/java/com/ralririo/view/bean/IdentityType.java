/*
 * Holder that pairs an int type with its identification text; both have setters, but only the text
 * has a getter.
 */
package com.ralririo.view.bean;

/**
 * 某一类酒的识别方法（WineDataBaseHelper 由 wine.db 读出）
 */
public class IdentityType {

	private int type;
	private String identityWay;

	public void setType(int type) {
		this.type = type;
	}

	public void setIdentityWay(String identityWay) {
		this.identityWay = identityWay;
	}
	public String getIdentityWay() {
		return identityWay;
	}
}
