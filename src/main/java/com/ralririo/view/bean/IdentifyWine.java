/*
 * Plain holder for one wine-identification method: an id, a title and an int icon, each written by
 * a setter and read by a getter.
 */
package com.ralririo.view.bean;

/**
 * 识酒方式（WineDataBaseHelper 由 wine.db 读出）
 */
public class IdentifyWine {

	private int id;
	private String title;
	private int icon;

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public int getIcon() {
		return icon;
	}
}
