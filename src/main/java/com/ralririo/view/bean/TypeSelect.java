/*
 * Parses category filter options from JSON, each holding a spec key, a spec value and a list of
 * ChildType entries built from its ChildCataList array. The String overload parses text into a
 * JSONArray and delegates to the array overload, which calls parseJson once per element in order
 * and collects the results.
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
 * 类目选择
 *
 */
public class TypeSelect implements Serializable{
	private String ProSpecKey;
	private String ProSpecValue;
	private String ChildCataList;
	private List<ChildType> child;
	
	public List<ChildType> getChild() {
		return child;
	}

	public void setChild(List<ChildType> child) {
		this.child = child;
	}

	public String getProSpecKey() {
		return ProSpecKey;
	}

	public void setProSpecKey(String proSpecKey) {
		ProSpecKey = proSpecKey;
	}

	public String getProSpecValue() {
		return ProSpecValue;
	}

	public void setProSpecValue(String proSpecValue) {
		ProSpecValue = proSpecValue;
	}

	public String getChildCataList() {
		return ChildCataList;
	}

	public void setChildCataList(String childCataList) {
		ChildCataList = childCataList;
	}

	/**
	 * 类目选择JSON数据解析
	 * @param jsonArray
	 * @return
	 * @throws JSONException
	 */
	public final static List<TypeSelect> parseJsonArray(JSONArray jsonArray) throws JSONException{
		List<TypeSelect> list = new ArrayList<TypeSelect>();
		// A null array yields an empty list, not null.
		if(jsonArray!=null){
			int len = jsonArray.length();
			for(int i=0;i<len;i++){
				JSONObject object = jsonArray.getJSONObject(i);
				TypeSelect select = parseJson(object);
				list.add(select);
			}
		}
		return list;
	}
	
	/**
	 * 类目选择JSON数据解析
	 * @param arrays
	 * @return
	 * @throws JSONException
	 */
	public final static List<TypeSelect> parseJsonArray(String arrays) throws JSONException{
		// Malformed text makes the JSONArray constructor throw JSONException before any element is
		// read.
		JSONArray jsonArray = new JSONArray(arrays);
		return parseJsonArray(jsonArray);
	}
	
	/**
	 * 类目选择JSON数据解析
	 * @param object
	 * @return
	 * @throws JSONException 
	 */
	public final static TypeSelect parseJson(JSONObject object) throws JSONException{
		TypeSelect select = new TypeSelect();
		select.setProSpecKey(JSONUtil.getString(object, "ProSpecKey"));
		select.setProSpecValue(JSONUtil.getString(object, "ProSpecValue"));
		List<ChildType> childList = new ArrayList<ChildType>();
		// ChildCataList is required: a missing key throws JSONException and fails the whole list.
		// Its elements fill the child list; the ChildCataList String field is not set here.
		JSONArray array = object.getJSONArray("ChildCataList");
		int len = array.length();
		for(int i=0;i<len;i++){
			ChildType childtype = new ChildType(array.getJSONObject(i));
			childList.add(childtype);
		}
		select.setChild(childList);
		return select;
	}
}
