/*
 * Builds category data from server JSON in two shapes. parse(JSONObject) reads the flat
 * CataListNew array, where each entry carries a level and parent id, nests level 2 and 3 entries
 * under their parent's typeList and returns only the level 1 roots. parse(JSONArray, Type) reads a
 * flat list with different key names and records the given parent's name on each entry instead of
 * nesting; the one-argument overload passes no parent.
 */
package com.ralririo.view.bean;

import com.ralririo.view.AppException;
import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类别实体
 */
public final class Type implements Serializable{
	private Integer level;
	private String parentName;
	private int TypeID;
	private String TypeName;
	private int parTypeID;
	private List<Type> typeList;
	private String ImgUrl;
	private String typelistString;
	
	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public int getTypeID() {
		return TypeID;
	}

	public void setTypeID(int typeID) {
		TypeID = typeID;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public int getParTypeID() {
		return parTypeID;
	}

	public void setParTypeID(int parTypeID) {
		this.parTypeID = parTypeID;
	}

	public List<Type> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<Type> typeList) {
		this.typeList = typeList;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getTypelistString() {
		return typelistString;
	}

	public void setTypelistString(String typelistString) {
		this.typelistString = typelistString;
	}

	public static List<Type> parse(JSONObject json){
		List<Type> typeList = null;
		JSONArray jsonArray = JSONUtil.getJSONArray(json, "CataListNew");
		if(jsonArray==null){
			return null;
		}else{
			typeList = new ArrayList<Type>();
			Map<Integer , Type> typeMap = new HashMap<Integer, Type>();
			int len = jsonArray.length();
			for(int i=0;i<len;i++){
				try {
					json = jsonArray.getJSONObject(i);
					Type t = parseObject(json);
					// Entries are registered as they are read, so a child finds its parent only if
					// the parent came earlier in the array; a duplicate TypeId replaces the
					// earlier map entry.
					typeMap.put(t.getTypeID(), t);
					// Entries with a level outside 1 to 3 stay in the map for lookups but appear
					// nowhere in the result.
					if(t.getLevel()==1){
						typeList.add(t);
					} else if (t.getLevel() == 2 || t.getLevel() == 3) {
						Type parT = typeMap.get(t.getParTypeID());
						if (parT == null) {
							// An orphan is dropped but stays in the map, so its own children
							// attach to it and are lost too. Example: order [level 3 under B, B
							// level 2 under C, C level 1] yields C alone with no children.
							continue;
						}
						List<Type> typeList1 = parT.getTypeList();
						if (typeList1 == null) {
							typeList1 = new ArrayList<Type>();
							parT.setTypeList(typeList1);
						}
						typeList1.add(t);
					}
				} catch (JSONException e) {
					// A malformed element is logged and skipped; the loop moves on to the next
					// one.
					e.printStackTrace();
				}
			}
		}
		return typeList;
	}

	private static Type parseObject(JSONObject json) {
		Type t = new Type();
		t.setTypeName(JSONUtil.getString(json, "TypeName"));
		t.setTypeID(JSONUtil.getInt(json, "TypeId"));
		t.setParTypeID(JSONUtil.getInt(json, "ParentId"));
		t.setLevel(JSONUtil.getInt(json, "Level"));
		t.setImgUrl(JSONUtil.getString(json, "ImgUrl"));
		return t;
	}

	/**
	 * 解析
	 * 
	 * @param jsonArray
	 * @return 类别列表
	 */
	public static List<Type> parse(JSONArray jsonArray,Type parentType) throws AppException {
		List<Type> datas = null;
		if(jsonArray==null){
			return null;
		}
		int len = jsonArray.length();
		// An empty array also returns null, because datas is created only when there is at least
		// one element.
		if (len > 0) {
			datas = new ArrayList<Type>();
			for (int i = 0; i < len; i++) {
				try {
					Type type = new Type();
					datas.add(type);
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					type.setImgUrl(JSONUtil.getString(jsonObject,"ImgUrl"));
					// These direct getters throw JSONException when TypeID, parTypeID or TypeName
					// is absent, which becomes AppException and discards the whole list.
					type.setTypeID(jsonObject.getInt("TypeID"));
					type.setParTypeID(jsonObject.getInt("parTypeID"));
					type.setTypeName(jsonObject.getString("TypeName"));
					type.setTypelistString(JSONUtil.getString(jsonObject,"typeList"));
					if(parentType!=null)
						type.setParentName(parentType.getTypeName());
				} catch (JSONException e) {
					throw new AppException((byte) 8, 0, e);
				}
			}
		}
		return datas;
	}
	
	public static List<Type> parse(JSONArray jsonArray) throws AppException {
		return parse(jsonArray,null);
	}
}
