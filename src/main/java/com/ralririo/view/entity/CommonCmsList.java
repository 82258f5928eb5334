/*
 * Serializable wrapper pairing a response Header with a list of CommonCmsEntity items; both stay
 * null until set, and the getters return the stored references.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

public class CommonCmsList implements Serializable{
	private Header	Header;
	private List<CommonCmsEntity> commonCms;
	public Header getHeader() {
		return Header;
	}
	public void setHeader(Header header) {
		Header = header;
	}
	public List<CommonCmsEntity> getCommonCms() {
		return commonCms;
	}
	public void setCommonCms(List<CommonCmsEntity> commonCms) {
		this.commonCms = commonCms;
	}
}
