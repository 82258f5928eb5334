/*
 * Holds one linked product as nineteen string fields and builds instances from server JSON.
 * parseArrayJson pulls the "LinkProductList" array out of a response object and hands each element
 * to parseJsonObject, which copies each field from a key spelled like the field name through
 * JSONUtil.getString. Every value, prices and counts included, stays a string, so callers do any
 * numeric parsing themselves. The class implements Serializable, so any field added to it must be
 * serializable as well.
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
 * 连带商品model
 * @name LinkProduct.java
 */
public class LinkProduct implements Serializable{

	/**
	 * Field names keep the capitalised spelling of the JSON keys read in parseJsonObject, but the
	 * keys there are separate string literals, so renaming a field here does not change which key
	 * is read and the literal must be changed with it.
	 */
	private String ProductItemID;
	private String ProductCode;
	private String RegulationBoxes;
	private String Pic;
	private String ItemId;
	private String BusinessId;
	private String ProductId;
	private String ProductName;
	private String Store;
	private String Cost;
	private String MarkPrice;
	private String Price;
	private String Sales;
	private String MinQuantity;
	private String OptionTime;
	private String IsEnable;
	private String Remark;
	private String BusinessName;
	private String GoodsId;

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodId) {
		this.GoodsId = goodId;
	}

	public String getBusinessName() {
		return BusinessName;
	}

	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getProductItemID() {
		return ProductItemID;
	}

	public void setProductItemID(String productItemID) {
		ProductItemID = productItemID;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public String getRegulationBoxes() {
		return RegulationBoxes;
	}

	public void setRegulationBoxes(String regulationBoxes) {
		RegulationBoxes = regulationBoxes;
	}

	public String getItemId() {
		return ItemId;
	}

	public void setItemId(String itemId) {
		ItemId = itemId;
	}

	public String getBusinessId() {
		return BusinessId;
	}

	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getStore() {
		return Store;
	}

	public void setStore(String store) {
		Store = store;
	}

	public String getCost() {
		return Cost;
	}

	public void setCost(String cost) {
		Cost = cost;
	}

	public String getMarkPrice() {
		return MarkPrice;
	}

	public void setMarkPrice(String markPrice) {
		MarkPrice = markPrice;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getSales() {
		return Sales;
	}

	public void setSales(String sales) {
		Sales = sales;
	}

	public String getMinQuantity() {
		return MinQuantity;
	}

	public void setMinQuantity(String minQuantity) {
		MinQuantity = minQuantity;
	}

	public String getOptionTime() {
		return OptionTime;
	}

	public void setOptionTime(String optionTime) {
		OptionTime = optionTime;
	}

	public String getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	/**
	 * Returns a new list and never null: when JSONUtil.getJSONArray yields null for the
	 * "LinkProductList" key the list is simply empty, so callers can iterate without a null check.
	 */
	public static List<LinkProduct> parseArrayJson(JSONObject jsonObject) {
		JSONArray jsons = JSONUtil.getJSONArray(jsonObject, "LinkProductList");
		List<LinkProduct> data = new ArrayList<LinkProduct>();
		if (jsons != null) {
			int len = jsons.length();
			for (int i = 0; i < len; i++) {
				try {
					// A JSONException from fetching element i, such as an entry that is not a JSON
					// object, is printed and that entry is skipped, so the list can be shorter
					// than the array; for an array of three whose second entry is a plain string,
					// the result holds two products.
					data.add(parseJsonObject(jsons.getJSONObject(i)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	/**
	 * Reads each value through JSONUtil.getString rather than json.getString, so this method
	 * declares no JSONException and what a missing key becomes is decided by JSONUtil. The order
	 * of the setter calls does not matter, since each one writes only its own field.
	 */
	public static LinkProduct parseJsonObject(JSONObject json) {
		LinkProduct result = new LinkProduct();
		result.setGoodsId(JSONUtil.getString(json, "GoodsId"));
		result.setBusinessName(JSONUtil.getString(json, "BusinessName"));
		result.setPic(JSONUtil.getString(json, "Pic"));
		result.setProductItemID(JSONUtil.getString(json, "ProductItemID"));
		result.setProductCode(JSONUtil.getString(json, "ProductCode"));
		result.setRegulationBoxes(JSONUtil.getString(json, "RegulationBoxes"));
		result.setItemId(JSONUtil.getString(json, "ItemId"));
		result.setBusinessId(JSONUtil.getString(json, "BusinessId"));
		result.setProductId(JSONUtil.getString(json, "ProductId"));
		result.setProductName(JSONUtil.getString(json, "ProductName"));
		result.setStore(JSONUtil.getString(json, "Store"));
		result.setCost(JSONUtil.getString(json, "Cost"));
		result.setMarkPrice(JSONUtil.getString(json, "MarkPrice"));
		result.setPrice(JSONUtil.getString(json, "Price"));
		result.setSales(JSONUtil.getString(json, "Sales"));
		result.setMinQuantity(JSONUtil.getString(json, "MinQuantity"));
		result.setOptionTime(JSONUtil.getString(json, "OptionTime"));
		result.setIsEnable(JSONUtil.getString(json, "IsEnable"));
		result.setRemark(JSONUtil.getString(json, "Remark"));
		return result;
	}

}
