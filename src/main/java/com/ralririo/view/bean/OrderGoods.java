/*
 * Models one product line of an order, with box counts and returned quantities, and builds such
 * lines from JSON. parseArrayJson parses a JSON-array string and passes each element object to
 * parseJson. parseJson reads all ten fields by key through JSONUtil.getString and returns a new
 * bean, and the list keeps the array's order.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单商品列表
 */
public final class OrderGoods implements Serializable {

	private String ProductImg; //商品图片
	private String PackingName; // 包装规格
	private String ProductID; //商品Id
	private String productCode; //商品条形码
	private String ProductNum; //商品数量
	private String ProductName;  //商品名称
	private String ProductPrice;  //商品价格
	/**
	 * Kept as text like the other quantities, so it must be converted before any arithmetic.
	 */
	private String RegulationBoxes;  //规格箱数量
	private String OitemID; // 订单ID
	/**
	 * A string, like ProductNum, so a comparison of returned against ordered quantity has to parse
	 * both values first.
	 */
	private String ReturnQuantity; // 退货商品数量

	public String getReturnQuantity() {
		return ReturnQuantity;
	}

	public void setReturnQuantity(String returnQuantity) {
		ReturnQuantity = returnQuantity;
	}

	public String getOitemID() {
		return OitemID;
	}

	public void setOitemID(String oitemID) {
		OitemID = oitemID;
	}

	public String getRegulationBoxes() {
		return RegulationBoxes;
	}

	public void setRegulationBoxes(String regulationBoxes) {
		RegulationBoxes = regulationBoxes;
	}

	public String getPackingName() {
		return PackingName;
	}

	public void setPackingName(String packingName) {
		PackingName = packingName;
	}

	public String getProductID() {
		return ProductID;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getProductImg() {
		return ProductImg;
	}

	public void setProductImg(String productImg) {
		ProductImg = productImg;
	}

	public String getProductNum() {
		return ProductNum;
	}

	public void setProductNum(String productNum) {
		ProductNum = productNum;
	}

	public String getProductPrice() {
		return ProductPrice;
	}

	public void setProductPrice(String productPrice) {
		ProductPrice = productPrice;
	}

	/**
	 * 订单商品列表
	 * @param orderList JSON 数组字符串
	 */
	public final static List<OrderGoods> parseArrayJson(String orderList)
	throws JSONException {
		// JSONException comes from the constructor if the text is not a JSON array, or from
		// getJSONObject if an element is not an object; either one aborts the whole list. An input
		// of "[]" gives size 0 and an empty list.
		List<OrderGoods> entityList = new ArrayList<OrderGoods>();
		JSONArray array = new JSONArray(orderList);
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject obj = array.getJSONObject(i);
			entityList.add(parseJson(obj));
		}
		return entityList;
	}

	/**
	 * Reads every declared field. The barcode uses the lowercase key "productCode" while the other
	 * keys start with a capital, and every key must match exactly.
	 */
	public final static OrderGoods parseJson(JSONObject obj) {
		OrderGoods entity = new OrderGoods();
		entity.setProductCode(JSONUtil.getString(obj, "productCode"));
		entity.setProductID(JSONUtil.getString(obj, "ProductID"));
		entity.setProductImg(JSONUtil.getString(obj, "ProductImg"));
		entity.setProductNum(JSONUtil.getString(obj, "ProductNum"));
		entity.setProductPrice(JSONUtil.getString(obj, "ProductPrice"));
		entity.setPackingName(JSONUtil.getString(obj, "PackingName"));
		entity.setProductName(JSONUtil.getString(obj, "ProductName"));
		entity.setRegulationBoxes(JSONUtil.getString(obj, "RegulationBoxes"));
		entity.setOitemID(JSONUtil.getString(obj, "OitemID"));
		entity.setReturnQuantity(JSONUtil.getString(obj, "ReturnQuantity"));

		// A new bean is returned for each element, so entries in the list never share an instance.
		return entity;
	}

}
