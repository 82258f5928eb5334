/*
 * Serializable pair of a Header and one ProductCode string, with plain accessors that store and
 * return values unchanged; both fields stay null until set.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class SaoyisaoEntity implements Serializable {

	private Header Header;
	private String ProductCode;
	public Header getHeader() {
		return Header;
	}
	public void setHeader(Header header) {
		Header = header;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
}
