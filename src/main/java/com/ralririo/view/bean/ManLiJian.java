/*
 * Turns one promotion entry from server JSON into a bean holding the Man and Jian amounts, the
 * JianType and IsReach codes, and the list of SkuId values the entry covers. parseJson uses the
 * strict org.json getters, so any missing key or non-object element aborts parsing with a
 * JSONException that the caller must handle.
 */
package com.ralririo.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满立减model
 * @name ManLiJian.java
 */
public final class ManLiJian implements Serializable{

	private String jianType;
	private String isReach;
	private String man;
	private String jian;
	private String msg;
	private List<String> skuids;
	
	
	public String getJianType() {
		return jianType;
	}

	public void setJianType(String jianType) {
		this.jianType = jianType;
	}

	public String getIsReach() {
		return isReach;
	}

	public void setIsReach(String isReach) {
		this.isReach = isReach;
	}

	public String getMan() {
		return man;
	}

	public void setMan(String man) {
		this.man = man;
	}

	public String getJian() {
		return jian;
	}

	public void setJian(String jian) {
		this.jian = jian;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<String> getSkuids() {
		return skuids;
	}

	public void setSkuids(List<String> skuids) {
		this.skuids = skuids;
	}

	public static ManLiJian parseJson(JSONObject item) throws JSONException{
		// 解析满立减
		ManLiJian manLiJian = new ManLiJian();
		String _jianType = item.getString("JianType");
		manLiJian.setJianType(_jianType);
		
		String _isReach = item.getString("IsReach");
		manLiJian.setIsReach(_isReach);
		
		String _man = item.getString("Man");
		manLiJian.setMan(_man);
		
		String _jian = item.getString("Jian");
		manLiJian.setJian(_jian);
		
		// The text depends on two codes: JianType "2" picks the discount wording, "1" the
		// money-off wording, and any other value leaves it empty; IsReach "1" picks the
		// already-reached phrasing. For JianType "1", IsReach "0", Man "100", Jian "20" it becomes
		// 活动商品满100元,减20元.
		String _msg = "";
		// 打折
		if ("2".equals(_jianType)) {
			// 已达满额
			if ("1".equals(_isReach)) {
				_msg = "活动商品已满"+_man+"元,已享受"+_jian+"折";
			}
			// 未达到满额
			else {
				_msg = "活动商品满"+_man+"元,享受"+_jian+"折";
			}
		}// 减钱
		else if ("1".equals(_jianType)) {
			// 已达满额
			if ("1".equals(_isReach)) {
				_msg = "活动商品已满"+_man+"元,已减"+_jian+"元";
			}
			// 未达到满额
			else {
				_msg = "活动商品满"+_man+"元,减"+_jian+"元";
			}
		}
		JSONArray values = item.getJSONArray("Values");
		List<String> skuids = new ArrayList<String>();
		// The list is attached before it is filled; the bean keeps this same reference, so each
		// SkuId appended below is visible through getSkuids.
		manLiJian.setSkuids(skuids);
		if (values != null) {
			int leng = values.length();
			for (int k = 0; k < leng; k++) {
				JSONObject item_ = values.getJSONObject(k);
				String skuId = item_.getString("SkuId");
				skuids.add(skuId);
			}
		}
		return manLiJian;
	}

}
