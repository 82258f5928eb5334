/*
 * Holds one order's details as plain strings and builds them from a JSON object returned for that
 * order. parseJson creates an empty bean, copies each value out of the JSON into the matching
 * setter through the JSONUtil helpers, and returns the bean. Callers then read the values through
 * the getters, and toString prints every field. Amounts, flags, status codes and times all stay as
 * text, so any arithmetic or comparison on them is left to the caller. The product list is kept as
 * one unparsed string rather than as a list of items.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 订单详情
 */
public final class OrderDetail implements Serializable{
	
	/**
	 * Every field is a String, amounts included, so this class never parses a number and never
	 * rounds one.
	 */
	private String OrderNo; //订单号（账单号）
	private String OrderPrice;  //订单总额
	private String OrderPostPrice;  //配送费用
	private String OrderCardPrice;  //券类
	private String OrderActivityPrice;  //活动费用
	private String OrderPreDepositPrice; //实际金额
	private String OrderTotalPrice; //余额支付
	private String OrderProductPrice;  //商品金额
	private String Point;  //赠送积分
	private String PayType;  //支付方式（ 现金/刷卡 在线支付 预付款支付 快钱）
	private String PayTypeName; //支付方式名称
	/**
	 * Held as text, so a check against the codes in the comment must compare strings such as "1"
	 * or "2", not ints.
	 */
	private String PostType; //（配送方式 1：公司配送 2：自提 ）
	private String PostTypeName; //配送方式名称
	private String TimesRequest; //配送时间要求（即时配送 次次预约 预约配送）
	private String Consignee;	// 收货人
	private String Address;		// 收货地址
	/**
	 * parseJson fills this from the JSON key "Phone"; no "Mobile" key is read.
	 */
	private String Mobile;		// 收货人电话
	/**
	 * parseJson never sets this field, so after parsing it stays null unless a caller sets it.
	 */
	private String Phone;		// 收货人手机
	/**
	 * Kept as one raw string; turning it into item beans is left to the code that reads it.
	 */
	private String ProductList;  //产品列表	
	private String OrderTimes;  //下单时间
	/**
	 * Compared as a string, for example "2" for the voided state, because the value is never
	 * converted to a number.
	 */
	private String OrderStats;	//订单状态0待审核 1已结算 2已作废
	private String OrderStatsName; //交易状态名称
	private String Title;  //活动名称
	private String Content;  //活动内容
	private String IsOrderCanel; //是否取消完结
	private String DeliveryStateName; // 配送状态
	private String Remark; // 备注
	private String NetPayIDName; // 网上支付类型
	private String OrderId; // 订单Id
	/**
	 * parseJson fills this from the key "actMoney", which starts with a lowercase letter unlike
	 * most keys, and reads it through JSONUtil.getMoney instead of getString.
	 */
	private String ActMoney;
	/**
	 * Like ActMoney, this is read through JSONUtil.getMoney rather than getString.
	 */
	private String ShouDanLiJianPrice; // 收单利件
	/**
	 * Read from the lowercase key "timeSpan"; the field name keeps the same casing.
	 */
	private String timeSpan;
	private String BusinessId; // 业务员Id
	private String ZTAddress; // 门店自提地址
	
	

	public String getBusinessId() {
		return BusinessId;
	}

	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}

	public String getTimeSpan() {
		return timeSpan;
	}

	public void setTimeSpan(String timeSpan) {
		this.timeSpan = timeSpan;
	}

	public String getShouDanLiJianPrice() {
		return ShouDanLiJianPrice;
	}

	public void setShouDanLiJianPrice(String shouDanLiJianPrice) {
		ShouDanLiJianPrice = shouDanLiJianPrice;
	}

	public String getActMoney() {
		return ActMoney;
	}

	public void setActMoney(String actMoney) {
		ActMoney = actMoney;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getDeliveryStateName() {
		return DeliveryStateName;
	}

	public void setDeliveryStateName(String deliveryStateName) {
		DeliveryStateName = deliveryStateName;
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

	public String getPoint() {
		return Point;
	}

	public void setPoint(String point) {
		Point = point;
	}

	public String getPayType() {
		return PayType;
	}

	public void setPayType(String payType) {
		PayType = payType;
	}

	public String getPayTypeName() {
		return PayTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		PayTypeName = payTypeName;
	}

	public String getPostType() {
		return PostType;
	}

	public void setPostType(String postType) {
		PostType = postType;
	}

	public String getPostTypeName() {
		return PostTypeName;
	}

	public void setPostTypeName(String postTypeName) {
		PostTypeName = postTypeName;
	}

	public String getTimesRequest() {
		return TimesRequest;
	}

	public void setTimesRequest(String timesRequest) {
		TimesRequest = timesRequest;
	}

	public String getConsignee() {
		return Consignee;
	}

	public void setConsignee(String consignee) {
		Consignee = consignee;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getProductList() {
		return ProductList;
	}

	public void setProductList(String productList) {
		ProductList = productList;
	}

	public String getOrderTimes() {
		return OrderTimes;
	}

	public void setOrderTimes(String orderTimes) {
		OrderTimes = orderTimes;
	}

	public String getOrderStats() {
		return OrderStats;
	}

	public void setOrderStats(String orderStats) {
		OrderStats = orderStats;
	}

	public String getOrderStatsName() {
		return OrderStatsName;
	}

	public void setOrderStatsName(String orderStatsName) {
		OrderStatsName = orderStatsName;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getIsOrderCanel() {
		return IsOrderCanel;
	}

	public void setIsOrderCanel(String isOrderCanel) {
		IsOrderCanel = isOrderCanel;
	}
	
	
	public String getNetPayIDName() {
		return NetPayIDName;
	}

	public void setNetPayIDName(String netPayIDName) {
		NetPayIDName = netPayIDName;
	}
	
	public String getZTAddress() {
		return ZTAddress;
	}

	public void setZTAddress(String zTAddress) {
		ZTAddress = zTAddress;
	}

	/**
	 * Prints all thirty-four fields in declaration order and shows an unset field as the text
	 * null; a new field does not appear here unless it is added by hand.
	 */
	@Override
	public String toString() {
		return "OrderDetail{" +
				"OrderNo='" + OrderNo + '\'' +
				", OrderPrice='" + OrderPrice + '\'' +
				", OrderPostPrice='" + OrderPostPrice + '\'' +
				", OrderCardPrice='" + OrderCardPrice + '\'' +
				", OrderActivityPrice='" + OrderActivityPrice + '\'' +
				", OrderPreDepositPrice='" + OrderPreDepositPrice + '\'' +
				", OrderTotalPrice='" + OrderTotalPrice + '\'' +
				", OrderProductPrice='" + OrderProductPrice + '\'' +
				", Point='" + Point + '\'' +
				", PayType='" + PayType + '\'' +
				", PayTypeName='" + PayTypeName + '\'' +
				", PostType='" + PostType + '\'' +
				", PostTypeName='" + PostTypeName + '\'' +
				", TimesRequest='" + TimesRequest + '\'' +
				", Consignee='" + Consignee + '\'' +
				", Address='" + Address + '\'' +
				", Mobile='" + Mobile + '\'' +
				", Phone='" + Phone + '\'' +
				", ProductList='" + ProductList + '\'' +
				", OrderTimes='" + OrderTimes + '\'' +
				", OrderStats='" + OrderStats + '\'' +
				", OrderStatsName='" + OrderStatsName + '\'' +
				", Title='" + Title + '\'' +
				", Content='" + Content + '\'' +
				", IsOrderCanel='" + IsOrderCanel + '\'' +
				", DeliveryStateName='" + DeliveryStateName + '\'' +
				", Remark='" + Remark + '\'' +
				", NetPayIDName='" + NetPayIDName + '\'' +
				", OrderId='" + OrderId + '\'' +
				", ActMoney='" + ActMoney + '\'' +
				", ShouDanLiJianPrice='" + ShouDanLiJianPrice + '\'' +
				", timeSpan='" + timeSpan + '\'' +
				", BusinessId='" + BusinessId + '\'' +
				", ZTAddress='" + ZTAddress + '\'' +
				'}';
	}

	/**
	 * 解析订单详情
	 */
	public final static OrderDetail parseJson(JSONObject obj) {
		// Starts from an empty bean, so any field with no read below, such as Phone, keeps its
		// default of null.
		OrderDetail entity = new OrderDetail();

        // Each value is looked up by its exact key, and org.json keys are case-sensitive, so a key
        // sent with different casing does not match the name used here.
        entity.setDeliveryStateName(JSONUtil.getString(obj, "DeliveryStateName"));
        entity.setRemark(JSONUtil.getString(obj, "Remark"));
		entity.setConsignee(JSONUtil.getString(obj, "Consignee"));
		// The "Phone" value goes into Mobile, the field whose comment names it the consignee's
		// phone.
		entity.setMobile(JSONUtil.getString(obj, "Phone"));
		entity.setAddress(JSONUtil.getString(obj, "Address"));
		entity.setPayTypeName(JSONUtil.getString(obj, "PayTypeName"));
		entity.setPayType(JSONUtil.getString(obj, "PayType"));
		entity.setNetPayIDName(JSONUtil.getString(obj, "NetPayIDName"));
		entity.setPostTypeName(JSONUtil.getString(obj, "PostTypeName"));
		entity.setPostType(JSONUtil.getString(obj, "PostType"));
		entity.setTimesRequest(JSONUtil.getString(obj, "TimesRequest"));
		entity.setTitle(JSONUtil.getString(obj, "Title"));
		entity.setContent(JSONUtil.getString(obj, "Content"));
		entity.setOrderNo(JSONUtil.getString(obj, "OrderNo"));
		// The price fields from here to OrderProductPrice are copied as text with getString; no
		// total is computed or checked against the parts.
		entity.setOrderPrice(JSONUtil.getString(obj, "OrderPrice"));
		entity.setOrderPostPrice(JSONUtil.getString(obj, "OrderPostPrice"));
		entity.setOrderCardPrice(JSONUtil.getString(obj, "OrderCardPrice"));
		entity.setOrderActivityPrice(JSONUtil.getString(obj, "OrderActivityPrice"));
		entity.setOrderPreDepositPrice(JSONUtil.getString(obj, "OrderPreDepositPrice"));
		entity.setOrderTotalPrice(JSONUtil.getString(obj, "OrderTotalPrice"));
		entity.setOrderProductPrice(JSONUtil.getString(obj, "OrderProductPrice"));
		entity.setPoint(JSONUtil.getString(obj, "Point"));
        entity.setIsOrderCanel(JSONUtil.getString(obj, "IsOrderCanel"));
		entity.setOrderStats(JSONUtil.getString(obj, "OrderStats"));
		entity.setOrderStatsName(JSONUtil.getString(obj, "OrderStatsName"));
		entity.setOrderTimes(JSONUtil.getString(obj, "OrderTimes"));
        // Stored as the raw string returned for "ProductList", with no array parsing at this
        // point.
        entity.setProductList(JSONUtil.getString(obj, "ProductList"));
        entity.setNetPayIDName(JSONUtil.getString(obj, "NetPayIDName"));
		entity.setOrderId(JSONUtil.getString(obj, "OrderId"));
		// Of all the amounts, only ActMoney and ShouDanLiJianPrice pass through JSONUtil.getMoney;
		// whatever that helper does to the value applies to these two fields only.
		entity.setActMoney(JSONUtil.getMoney(obj, "actMoney"));
		entity.setShouDanLiJianPrice(JSONUtil.getMoney(obj, "ShouDanLiJianPrice"));
		// The key is "timeSpan" with a lowercase first letter, unlike the capitalised keys around
		// it.
		entity.setTimeSpan(JSONUtil.getString(obj, "timeSpan"));
		entity.setBusinessId(JSONUtil.getString(obj, "BusinessId"));
		entity.setZTAddress(JSONUtil.getString(obj, "ZTAddress"));
		// Each call builds and returns a new bean, so results from separate calls share no state.
		return entity;
	}
}
