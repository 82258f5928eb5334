/*
 * Models one administrative region, where Level "1", "2" or "3" marks province, city or county,
 * and offers two ways to load regions. parseArray groups nodes by ParentId into a new map on each
 * call, while parseJsonToList fills the static areas cache once and returns it. getProvice,
 * getCity and getCounty scan that cache linearly, filtering on Level and ParentId, and findArea
 * chains them to match names. All four lookups need parseJsonToList to have run first, which
 * hasData reports.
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

public final class Area implements Serializable {

	/** 编码 */
	private String Code;
	/** 级别 1: 省, 2:市, 3:区(县) */
	private String Level;
	/** 是否开放 */
	private String IsOpen;

	/** 城市 ID */
	private String CityId;

	/** 城市首字母 */
	private String Pinyin;

	/** 城市NAME */
	private String CityName;

	/** 上级ID */
	private String ParentId;

	/** 是否选择 */
	private boolean isChecked;

	/** 子集 */
	private List<Area> childs;

	/** 子集 */
	private Map<String, Area> children;

	public Map<String, Area> getChildren() {
		return children;
	}

	public void setChildren(Map<String, Area> children) {
		this.children = children;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getLevel() {
		return Level;
	}

	public void setLevel(String level) {
		Level = level;
	}

	public String getIsOpen() {
		return IsOpen;
	}

	public void setIsOpen(String isOpen) {
		IsOpen = isOpen;
	}

	public String getPinyin() {
		return Pinyin;
	}

	public void setPinyin(String pinyin) {
		Pinyin = pinyin;
	}

	/**
	 * Only the name and Pinyin are stored; every other field stays unset.
	 */
	public Area(String name, String pinyi) {
		CityName = name;
		Pinyin = pinyi;
	}

	public Area() {
		super();
	}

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

	public List<Area> getChilds() {
		return childs;
	}

	public void setChilds(List<Area> childs) {
		this.childs = childs;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * 方法功能说明：解析JSON集合，按上级ID分组
	 * 
	 * @param array
	 * @return Map<String,List<Area>>
	 * @throws JSONException
	 */
	public static final Map<String, List<Area>> parseArray(JSONArray array) throws JSONException {
		Map<String, List<Area>> tempMap = new HashMap<String, List<Area>>();
		int arraySize = array.length();
		for (int i = 0; i < arraySize; i++) {
			JSONObject json = array.getJSONObject(i);
			Area arae = parse(json);
			List<Area> proviceList = tempMap.get(arae.getParentId());
			if (proviceList == null) {
				proviceList = new ArrayList<Area>();
			}
			proviceList.add(arae);
			tempMap.put(arae.getParentId(), proviceList);
		}
		return tempMap;
	}

	/**
	 * 省级联选择：返回最深的匹配项（区县、市或省），省份不匹配时返回 null
	 * 
	 * @param province
	 * @param city
	 * @param street
	 * @return
	 */
	public static Area findArea(String province, String city, String street) {
		List<Area> proviceItemList = getProvice();
		for (Area area : proviceItemList) {
			// Names match when either contains the other, so "广东" matches "广东省". An empty argument
			// is contained in every name and picks the first candidate in cache order. A null
			// argument or a null CityName throws NullPointerException.
			if (area.getCityName().contains(province) || province.contains(area.getCityName())) {
				List<Area> cityItms = getCity(area.getCityId());
				for (Area cityItem : cityItms) {
					// Only the first matching city is searched. If none of its counties match,
					// that city is returned and later cities are never tried.
					if (cityItem.getCityName().contains(city) || city.contains(cityItem.getCityName())) {
						List<Area> streetItms = getCounty(cityItem.getCityId());
						for (Area streetItem : streetItms) {
							if (streetItem.getCityName().contains(street) || street.contains(streetItem.getCityName())) {
								return streetItem;
							}
						}
						return cityItem;
					}
				}

				// Reached when the province matched but no city did. Only the first matching
				// province is ever considered.
				return area;
			}
		}

		return null;
	}

	/**
	 * Static cache shared by every lookup method. It stays null until parseJsonToList runs, and
	 * iterating it while null throws NullPointerException.
	 */
	private static List<Area> areas;

	/** 是否已经加载数据 */
	public static boolean hasData() {
		return areas != null;
	}

	/** 获取所有省份 */
	public static List<Area> getProvice() {
		List<Area> province = new ArrayList<>();
		for (Area item : areas) {
			if ("1".equals(item.getLevel())) {
				province.add(item);
			}
		}
		return province;
	}

	/**
	 * 获取城市
	 * 
	 * @param provinceId
	 */
	public static List<Area> getCity(String provinceId) {
		List<Area> city = new ArrayList<>();
		for (Area item : areas) {
			if ("2".equals(item.getLevel())) {
				// A city's ParentId is compared with the province's CityId, which parse took from
				// the "Id" key. A null provinceId throws NullPointerException here, while items
				// with a null ParentId are skipped.
				if (provinceId.equals(item.getParentId())) {
					city.add(item);
				}
			}
		}
		return city;
	}

	/**
	 * 获取区县
	 * 
	 * @param cityId
	 */
	public static List<Area> getCounty(String cityId) {
		List<Area> country = new ArrayList<>();
		for (Area item : areas) {
			if ("3".equals(item.getLevel())) {
				if (cityId.equals(item.getParentId())) {
					country.add(item);
				}
			}
		}
		return country;
	}

	/**
	 * 方法功能说明：解析JSON，已加载过数据时直接返回缓存
	 * 
	 * @param jsonObject
	 * @return List<Area>
	 */
	public static List<Area> parseJsonToList(JSONObject jsonObject) throws JSONException {
		// The cache is rebuilt only when it is null or empty. Otherwise jsonObject is ignored and
		// the cached list itself is returned, so changes the caller makes to it land in the cache.
		if (areas == null || areas.size() <= 0) {
			// getJSONArray throws JSONException when the key is missing. This happens before areas
			// is assigned, so the cache stays null.
			JSONArray array = jsonObject.getJSONArray("allAreaInfoList");
			// The cache is assigned before the loop. If an element throws midway, the partly
			// filled list stays cached and hasData returns true.
			areas = new ArrayList<Area>();
			int arraySize = array.length();
			for (int i = 0; i < arraySize; i++) {
				Area item = parse(array.getJSONObject(i));
				areas.add(item);
			}
		}

		return areas;
	}

	/**
	 * 方法功能说明：解析JSON
	 * 
	 * @param json
	 * @return Area
	 */
	public static final Area parse(JSONObject json) {
		Area area = new Area();
		// The server keys "Id" and "Name" land in CityId and CityName. getCity and getCounty later
		// match ParentId against this CityId.
		area.setCityId(JSONUtil.getString(json, "Id"));
		area.setCityName(JSONUtil.getString(json, "Name"));
		area.setParentId(JSONUtil.getString(json, "ParentId"));
		area.setCode(JSONUtil.getString(json, "Code"));
		area.setLevel(JSONUtil.getString(json, "Level"));
		area.setIsOpen(JSONUtil.getString(json, "IsOpen"));
		return area;
	}

}
