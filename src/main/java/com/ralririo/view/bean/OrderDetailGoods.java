/*
 * Models one product line inside an order detail and turns JSON into such lines. parseArrayJson
 * parses a JSON-array string, hands each element object to parseJson, and collects the beans in
 * array order. parseJson fills seven of the thirteen fields and leaves the rest null.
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
public final class OrderDetailGoods implements Serializable {

	private String ProductImg; //商品图片
	private String PackingName; // 规格
	/**
	 * Not read by parseJson, so it stays null after parsing.
	 */
	private String ProductID; //商品编号
	/**
	 * Read from the key "productCode", which starts with a lowercase letter unlike the other keys.
	 */
	private String productCode; //商品条形码
	private String ProductNum; //商品数量
	private String ProductName;  //商品名称
	private String ProductPrice;  //商品金额
	/**
	 * IsShow, IsTalk, IsReturnOrder, TypeID and ActivityID are not read by parseJson either, so
	 * callers that need them must set them.
	 */
	private String IsShow;  //是否展示
	private String IsTalk;	//是否评论
	private String IsReturnOrder;	//是否退货
	/**
	 * Held as text, so the type codes in the comment compare as "1", "2" and "3".
	 */
	private String TypeID;	//typeid 1商品2icon代金券3面值代金券
	private String BusinessId;	// 业务员Id
	private String ActivityID;	//爆品活动ID
	
	public String getBusinessId() {
		return BusinessId;
	}
	
	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}
	
	public String getPackingName() {
		return PackingName;
	}

	public void setPackingName(String packingName) {
		PackingName = packingName;
	}

	public String getProductImg() {
		return ProductImg;
	}

	public void setProductImg(String productImg) {
		ProductImg = productImg;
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

	public String getIsShow() {
		return IsShow;
	}

	public void setIsShow(String isShow) {
		IsShow = isShow;
	}

	public String getIsTalk() {
		return IsTalk;
	}

	public void setIsTalk(String isTalk) {
		IsTalk = isTalk;
	}

	public String getIsReturnOrder() {
		return IsReturnOrder;
	}

	public void setIsReturnOrder(String isReturnOrder) {
		IsReturnOrder = isReturnOrder;
	}

	public String getTypeID() {
		return TypeID;
	}

	public void setTypeID(String typeID) {
		TypeID = typeID;
	}

	public String getActivityID() {
		return ActivityID;
	}

	public void setActivityID(String activityID) {
		ActivityID = activityID;
	}

	/**
	 * 解析订单详情中的商品列表
	 */
	public static final List<OrderDetailGoods> parseArrayJson(
			String productlist) throws JSONException {
		// The JSONArray constructor throws JSONException on text that is not a JSON array, and
		// getJSONObject throws it for any element that is not an object, so one bad element fails
		// the whole list. For example, a two-object array gives size 2 and items for indices 0 and
		// 1, in that order, while "[]" gives an empty list.
		List<OrderDetailGoods> entityList = new ArrayList<OrderDetailGoods>();
		JSONArray array = new JSONArray(productlist);
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject obj = array.getJSONObject(i);
			entityList.add(parseJson(obj));
		}
		return entityList;
	}

	/**
	 * 解析订单详情中的单个商品
	 */
	public final static OrderDetailGoods parseJson(JSONObject obj) {
		// Any field without a read below, such as ProductID or TypeID, keeps its default of null.
		OrderDetailGoods entity = new OrderDetailGoods();
		
		entity.setProductPrice(JSONUtil.getString(obj, "ProductPrice"));
		entity.setProductNum(JSONUtil.getString(obj, "ProductNum"));
		entity.setProductName(JSONUtil.getString(obj, "ProductName"));
		entity.setProductImg(JSONUtil.getString(obj, "ProductImg"));
		entity.setProductCode(JSONUtil.getString(obj, "productCode"));
		entity.setPackingName(JSONUtil.getString(obj, "PackingName"));
		entity.setBusinessId(JSONUtil.getString(obj, "BusinessId"));
		
		return entity;
	}
}
