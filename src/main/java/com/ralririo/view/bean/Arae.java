/*
 * Describes one node of a region tree and groups parsed nodes by their parent. parseArray turns
 * each array element into a node through parse, then appends it to a list in a HashMap keyed by
 * ParentId. Each key therefore maps to one parent's children in array order. Neither parser fills
 * childs, so it changes only through setChilds.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Arae implements Serializable {

	/** 城市 ID */
	private String CityId;

	/** 城市NAME */
	private String CityName;

	/** 上级ID */
	private String ParentId;

	/** 子集 */
	private List<Arae> childs;

	public String getCityId() {
		return CityId;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getParentId() {
		return ParentId;
	}

	public void setParentId(String parentId) {
		ParentId = parentId;
	}

	public List<Arae> getChilds() {
		return childs;
	}

	public void setChilds(List<Arae> childs) {
		this.childs = childs;
	}

	/**
	 * 方法功能说明：解析JSON集合，按上级ID分组
	 * 
	 * @param array
	 * @return Map<String,List<Arae>>
	 * @throws JSONException
	 */
	public static final Map<String, List<Arae>> parseArray(JSONArray array) throws JSONException {
		Map<String, List<Arae>> tempMap = new HashMap<String, List<Arae>>();
		int arraySize = array.length();
		for (int i = 0; i < arraySize; i++) {
			JSONObject json = array.getJSONObject(i);
			Arae arae = parse(json);
			// Get-or-create: a parent's list is made on its first child and put back each time.
			// For ParentIds "1", "1", "2" the map ends as {"1": [first, second], "2": [third]},
			// and a null ParentId is a valid HashMap key.
			List<Arae> cityList = tempMap.get(arae.getParentId());
			if (cityList == null) {
				cityList = new ArrayList<Arae>();
			}
			cityList.add(arae);
			tempMap.put(arae.getParentId(), cityList);
		}
		return tempMap;
	}

	/**
	 * 方法功能说明：解析JSON
	 * 
	 * @param json
	 * @return Arae
	 */
	public static final Arae parse(JSONObject json) {
		Arae arae = new Arae();
		arae.setCityId(JSONUtil.getString(json, "CityId"));
		arae.setCityName(JSONUtil.getString(json, "CityName"));
		arae.setParentId(JSONUtil.getString(json, "ParentId"));
		return arae;
	}
}
