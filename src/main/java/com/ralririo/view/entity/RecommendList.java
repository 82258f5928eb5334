/*
 * Serializable pair of a Header and the LinkProductList of Recommend records. The getters return
 * the stored references directly, so changes made to a returned list show up in this object, and
 * the setters accept null.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendList implements Serializable {
     private Header Header;
     private List<Recommend> LinkProductList;
	public Header getHeader() {
		return Header;
	}
	public void setHeader(Header header) {
		Header = header;
	}
	public List<Recommend> getLinkProductList() {
		return LinkProductList;
	}
	public void setLinkProductList(List<Recommend> linkProductList) {
		LinkProductList = linkProductList;
	}
     
}
