/*
 * One search suggestion that holds just a product name, created by parseJson from the ProductName
 * key.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 搜索联想词
 */
public class SearchGoods implements Serializable {

	private String ProductName;

	public String getProductName() {
		return ProductName;
	}

	/**
	 * Reads only ProductName; other keys in the object are ignored.
	 */
	public static final SearchGoods parseJson(JSONObject json) {
		SearchGoods bean = new SearchGoods();
		bean.ProductName = JSONUtil.getString(json, "ProductName");
		return bean;
	}
}
