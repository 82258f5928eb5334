/*
 * Reads one add-on purchase rule from JSON with org.json's strict getters: parseJson takes the
 * activity id, the dimension and the first matching SKU id, then walks the Values array. Any
 * missing key or wrong type throws JSONException to the caller instead of leaving a field empty.
 */
package com.ralririo.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JiaJiaGou implements Serializable {
	/**
	 * 活动Id
	 */
	 private String activId;
	 /**
	  * 规格
	  */
	 private String dimension;
	 /**
	  * 本商品id
	  */
	 private String skuId;
	 /**
	  * 迭代，达到加价购的数量
	  */
	 private String man;
	 
	 /**
	  * 加价购商品数量
	  */
	 private String jia;
	 /**
	  * 加价购商品ID
	  */
	 private List<String> skuIdList;
	public String getActivId() {
		return activId;
	}

	public void setActivId(String activId) {
		this.activId = activId;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getMan() {
		return man;
	}

	public void setMan(String man) {
		this.man = man;
	}

	public String getJia() {
		return jia;
	}

	public void setJia(String jia) {
		this.jia = jia;
	}

	public List<String> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<String> skuIdList) {
		this.skuIdList = skuIdList;
	}

	/**
	 * 解析JSON
	 */
	public static JiaJiaGou parseJson(JSONObject subItem) throws JSONException {
		JiaJiaGou jiaJiaGou = new JiaJiaGou();
		jiaJiaGou.setActivId(subItem.getString("ActivId"));
		jiaJiaGou.setDimension(subItem.getString("Dimension"));
		//MatchSkuID":[{"SkuId":1}
		jiaJiaGou.setSkuId(subItem.getJSONArray("MatchSkuID").getJSONObject(0).getString("SkuId"));
		// Only index 0 of MatchSkuID is read on the line above, so an empty MatchSkuID array makes
		// getJSONObject(0) throw before Values is reached.
		JSONArray ValuesArray = subItem.getJSONArray("Values");
		int length = ValuesArray.length();
		List<String> skuIdList = new ArrayList<String>();
		// The list is attached before it is filled; because the bean keeps the same reference,
		// every SkuId added in the loop shows through getSkuIdList.
		jiaJiaGou.setSkuIdList(skuIdList);
		// Man and Jia are overwritten on every pass, so they end with the last entry's values
		// while each entry's SkuId is collected; for
		// [{"Man":"2","Jia":"1","SkuId":"7"},{"Man":"3","Jia":"2","SkuId":"9"}] the bean holds man
		// "3", jia "2" and skuIdList ["7","9"]. With an empty array man and jia stay null.
		for (int i = 0; i < length; i++) {
			JSONObject valueObject = ValuesArray.getJSONObject(i);
			jiaJiaGou.setMan(valueObject.getString("Man"));
			jiaJiaGou.setJia(valueObject.getString("Jia"));
			skuIdList.add(valueObject.getString("SkuId"));
		}
		return jiaJiaGou;
	}

	
}
