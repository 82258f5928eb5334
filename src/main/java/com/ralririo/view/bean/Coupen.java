/*
 * Serializable coupon record that only parseJson fills and that is read through getters, so
 * instances do not change after parsing.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 优惠券
 */
public class Coupen implements Serializable {

	private String Title;
	private String CouponCode;
	private String CouponAmount;
	private String OrderAmountLimit;
	private String EndDate;
	private String Status;
	private String BusinessName;

	public String getTitle() {
		return Title;
	}

	public String getCouponCode() {
		return CouponCode;
	}

	public String getCouponAmount() {
		return CouponAmount;
	}

	public String getOrderAmountLimit() {
		return OrderAmountLimit;
	}

	public String getEndDate() {
		return EndDate;
	}

	public String getStatus() {
		return Status;
	}

	public String getBusinessName() {
		return BusinessName;
	}

	/**
	 * Copies seven keys one to one. Amounts, the order limit and the end date all stay strings, so
	 * callers must parse them before doing arithmetic or date comparison. Whatever
	 * JSONUtil.getString returns for a missing key becomes the field value.
	 */
	public static final Coupen parseJson(JSONObject json) {
		Coupen bean = new Coupen();
		bean.Title = JSONUtil.getString(json, "Title");
		bean.CouponCode = JSONUtil.getString(json, "CouponCode");
		bean.CouponAmount = JSONUtil.getString(json, "CouponAmount");
		bean.OrderAmountLimit = JSONUtil.getString(json, "OrderAmountLimit");
		bean.EndDate = JSONUtil.getString(json, "EndDate");
		bean.Status = JSONUtil.getString(json, "Status");
		bean.BusinessName = JSONUtil.getString(json, "BusinessName");
		return bean;
	}
}
