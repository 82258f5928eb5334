/*
 * One logistics step with its time and description, built in bulk from a response by
 * parseJsonArray.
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
 * 订单物流跟踪的一步：时间与说明
 */
public class OrderProccing implements Serializable {

	private String Times;
	private String Description;

	public String getTimes() {
		return Times;
	}

	public String getDescription() {
		return Description;
	}

	/**
	 * 读取返回中的 OrderProcessingList 数组，没有时得到空列表
	 */
	public static final List<OrderProccing> parseJsonArray(JSONObject json) throws JSONException {
		List<OrderProccing> list = new ArrayList<OrderProccing>();
		JSONArray array = JSONUtil.getJSONArray(json, "OrderProcessingList");
		// A missing array gives length 0, so the loop is skipped and the list stays empty.
		int length = array == null ? 0 : array.length();
		for (int i = 0; i < length; i++) {
			// If an element is not a JSON object, getJSONObject throws JSONException and no
			// partial list is returned.
			JSONObject item = array.getJSONObject(i);
			OrderProccing bean = new OrderProccing();
			bean.Times = JSONUtil.getString(item, "Times");
			bean.Description = JSONUtil.getString(item, "Description");
			list.add(bean);
		}
		return list;
	}
}
