/*
 * Holder for one article with a title, content and url set through setters; the title and content
 * are read back through getters.
 */
package com.ralririo.view.bean;

/**
 * 网友识酒文章（WineDataBaseHelper 由 wine.db 读出）
 */
public class IdentityWebFriend {

	private String title;
	private String content;
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
}
