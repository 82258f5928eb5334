/*
 * Holds a page name and a parameter string as plain mutable fields with no checks; both are null
 * until set.
 */
package com.ralririo.mvp.bean;

public class ReceiveBean {
	private String pagename;
	private String param;
	public String getPagename() {
		return pagename;
	}
	public void setPagename(String pagename) {
		this.pagename = pagename;
	}
	public String getParam() {
		return param;
	}
	public void setParam(String param) {
		this.param = param;
	}
}
