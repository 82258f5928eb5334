/*
 * Holds one order as string fields and offers two static helpers: parseJson builds an Order from a
 * server JSON object, and getCarGoods takes a parsed Order and expands its ProductList text into
 * CarGoods items. The product list is stored as raw JSON text by parseJson without being checked,
 * and is only parsed when getCarGoods is called, so getCarGoods is where a malformed list shows
 * up.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Order implements Serializable{

	private String OrderNo;
	private String OrderPrice;
	private String OrderPostPrice;
	private String OrderCardPrice;
	private String OrderActivityPrice;
	private String OrderPreDepositPrice;
	private String OrderTotalPrice;
	private String OrderProductPrice;
	private String OrderTimes;
	private String OrderStats;
	private String OrderStatsName;
	/**
	 * Raw JSON array text, not a list; getCarGoods parses it again on every call.
	 */
	private String ProductList;
	private String type;
	private String OrderId;
	private String BusinessId;
	private String IsTalkPoint;
	private String IsApplyReceive;
	private String IsReturn;

	public String getIsReturn() {
		return IsReturn;
	}

	public void setIsReturn(String isReturn) {
		IsReturn = isReturn;
	}

	public String getIsApplyReceive() {
		return IsApplyReceive;
	}

	public void setIsApplyReceive(String isApplyReceive) {
		IsApplyReceive = isApplyReceive;
	}

	public String getIsTalkPoint() {
		return IsTalkPoint;
	}

	public void setIsTalkPoint(String isTalkPoint) {
		IsTalkPoint = isTalkPoint;
	}

	public String getBusinessId() {
		return BusinessId;
	}

	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOrderStatsName() {
		return OrderStatsName;
	}

	public void setOrderStatsName(String orderStatsName) {
		OrderStatsName = orderStatsName;
	}

	public String getOrderStats() {
		return OrderStats;
	}

	public void setOrderStats(String orderStats) {
		OrderStats = orderStats;
	}

	public String getOrderTimes() {
		return OrderTimes;
	}

	public void setOrderTimes(String orderTimes) {
		OrderTimes = orderTimes;
	}

	public String getProductList() {
		return ProductList;
	}

	public void setProductList(String productList) {
		ProductList = productList;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public String getOrderPrice() {
		return OrderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		OrderPrice = orderPrice;
	}

	public String getOrderPostPrice() {
		return OrderPostPrice;
	}

	public void setOrderPostPrice(String orderPostPrice) {
		OrderPostPrice = orderPostPrice;
	}

	public String getOrderCardPrice() {
		return OrderCardPrice;
	}

	public void setOrderCardPrice(String orderCardPrice) {
		OrderCardPrice = orderCardPrice;
	}

	public String getOrderActivityPrice() {
		return OrderActivityPrice;
	}

	public void setOrderActivityPrice(String orderActivityPrice) {
		OrderActivityPrice = orderActivityPrice;
	}

	public String getOrderPreDepositPrice() {
		return OrderPreDepositPrice;
	}

	public void setOrderPreDepositPrice(String orderPreDepositPrice) {
		OrderPreDepositPrice = orderPreDepositPrice;
	}

	public String getOrderTotalPrice() {
		return OrderTotalPrice;
	}

	public void setOrderTotalPrice(String orderTotalPrice) {
		OrderTotalPrice = orderTotalPrice;
	}

	public String getOrderProductPrice() {
		return OrderProductPrice;
	}

	public void setOrderProductPrice(String orderProductPrice) {
		OrderProductPrice = orderProductPrice;
	}

	/**
	 * Only ten of the eighteen fields are filled: OrderPrice, OrderPostPrice, OrderCardPrice,
	 * OrderActivityPrice, OrderPreDepositPrice, OrderProductPrice, type and IsApplyReceive stay
	 * null until set through their setters. Values go through JSONUtil.getString, so this method
	 * declares no JSONException.
	 */
	public static final Order parseJson(JSONObject jsonObject) {
		Order order = new Order();
		order.setOrderNo(JSONUtil.getString(jsonObject, "OrderNo"));
		order.setOrderTotalPrice(JSONUtil.getString(jsonObject, "OrderTotalPrice"));
		order.setOrderTimes(JSONUtil.getString(jsonObject, "OrderTimes"));
		order.setOrderStats(JSONUtil.getString(jsonObject, "OrderStats"));
		order.setOrderStatsName(JSONUtil.getString(jsonObject, "OrderStatsName"));
		order.setProductList(JSONUtil.getString(jsonObject, "ProductList"));
		order.setOrderId(JSONUtil.getString(jsonObject, "OrderId"));
		order.setBusinessId(JSONUtil.getString(jsonObject, "BusinessId"));
		order.setIsTalkPoint(JSONUtil.getString(jsonObject, "IsTalkPoint"));
		order.setIsReturn(JSONUtil.getString(jsonObject, "IsReturn"));
		return order;
	}
	
	public static ArrayList<CarGoods> getCarGoods(Order order){
		ArrayList<CarGoods> goodsList = new ArrayList<CarGoods>();
		try {
			// new JSONArray throws JSONException when the text is not a JSON array; the catch
			// below then returns the empty list.
			JSONArray carGoodsArray = new JSONArray(order.getProductList());
			if(carGoodsArray != null){
				int len = carGoodsArray.length();
				for(int i = 0 ; i < len ; i++){
					// Each element must be a JSON object; if element i fails, the exception ends
					// the loop and the list returned holds only elements 0 to i-1, for example two
					// goods when the third entry is bad.
					JSONObject item = carGoodsArray.getJSONObject(i);
					CarGoods cg = new CarGoods();
					// ProductNum is read as an int through JSONUtil.getInt; the other keys,
					// ProductID, OitemID, ProductName and ProductImg, are copied as strings into
					// goodsId, id, name and imageSrc.
					cg.setNum(JSONUtil.getInt(item, "ProductNum"));
					cg.setGoodsId(JSONUtil.getString(item, "ProductID"));
					cg.setId(JSONUtil.getString(item, "OitemID"));
					cg.setName(JSONUtil.getString(item, "ProductName"));
					cg.setImageSrc(JSONUtil.getString(item, "ProductImg"));
					goodsList.add(cg);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Never null: an empty list means either an empty ProductList or a parse failure, and the
		// caller cannot tell the two apart.
		return goodsList;
	}
	
}
