/*
 * Holds one item of a flash sale as plain strings read from a JSON object. parseJson is the only
 * builder shown: it copies eleven keys into the matching fields through the setters, with no
 * numeric or boolean conversion. It lets JSONException escape rather than wrapping it, so a caller
 * such as FlashShopping.parse decides how a malformed item is reported. Every key is read with
 * getString, so each must be present in the item object or parsing stops at the first absent one.
 */
package com.ralririo.view.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 限时抢购商品
 */
public final class FlashShoppingGoods implements Serializable {
	/**
	 * Filled from the JSON key FlashID, the only field whose key name differs from its own.
	 */
	private String id;
	private String FlashTag;					//抢购编号
	private String ProductTag;					//商品唯一编号
	private String ProductCode;					//商品编号
	private String ProductName;
	private String ProductPrice;
	/**
	 * Kept as a string next to ProductPrice; any comparison or arithmetic on the two prices has to
	 * parse them first.
	 */
	private String ProductSGPrice;				//抢购价
	private String BuyPerson;
	private String ProductImg;
	private String IsStock;
	/**
	 * Set per item, separately from the sale-wide SGEndTime in FlashShopping, so one item's end
	 * time can differ from the list's.
	 */
	private String EndTimes;				//该商品的结束时间
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFlashTag() {
		return FlashTag;
	}
	public void setFlashTag(String flashTag) {
		FlashTag = flashTag;
	}
	public String getProductTag() {
		return ProductTag;
	}
	public void setProductTag(String productTag) {
		ProductTag = productTag;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getProductPrice() {
		return ProductPrice;
	}
	public void setProductPrice(String productPrice) {
		ProductPrice = productPrice;
	}
	public String getProductSGPrice() {
		return ProductSGPrice;
	}
	public void setProductSGPrice(String productSGPrice) {
		ProductSGPrice = productSGPrice;
	}
	public String getBuyPerson() {
		return BuyPerson;
	}
	public void setBuyPerson(String buyPerson) {
		BuyPerson = buyPerson;
	}
	public String getProductImg() {
		return ProductImg;
	}
	public void setProductImg(String productImg) {
		ProductImg = productImg;
	}
	public String getIsStock() {
		return IsStock;
	}
	public void setIsStock(String isStock) {
		IsStock = isStock;
	}
	public String getEndTimes() {
		return EndTimes;
	}
	public void setEndTimes(String endTimes) {
		EndTimes = endTimes;
	}
	
	/**
	 * Builds a new instance on each call and sets the fields in key order; org.json getString
	 * throws JSONException for a missing key, so one absent field fails the whole item instead of
	 * leaving that field null.
	 */
	public static FlashShoppingGoods parseJson(JSONObject js) throws JSONException{
		FlashShoppingGoods goods=new FlashShoppingGoods();
		goods.setId(js.getString("FlashID"));
		goods.setFlashTag(js.getString("FlashTag"));
		goods.setProductTag(js.getString("ProductTag"));
		goods.setProductCode(js.getString("ProductCode"));
		goods.setProductName(js.getString("ProductName"));
		goods.setProductPrice(js.getString("ProductPrice"));
		goods.setProductSGPrice(js.getString("ProductSGPrice"));
		goods.setBuyPerson(js.getString("BuyPerson"));
		goods.setProductImg(js.getString("ProductImg"));
		goods.setIsStock(js.getString("IsStock"));
		goods.setEndTimes(js.getString("EndTimes"));
		return goods;
	}
}
