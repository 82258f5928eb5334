/*
 * Holds one product review as string properties and builds such beans from org.json data.
 * parseArrayJson walks a JSONArray in order and hands each element to parseJson, which copies each
 * key through JSONUtil.getString into the matching setter.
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
 * Serializable with only String fields, so a list of these can be serialized without custom code.
 * The class is not final and can be subclassed, but parseJson always builds a plain Comment.
 */
public class Comment  implements Serializable {
	
	private String ProductId;
	
	private String Grade;
	//评论内容
	private String ReviewContent;
	//商店
	private String StoreName;
	//时间
	private String CreateTime;
    //是否匿名
	private String IsAnonymous;
	//类型
	private String ReviewType;
	
	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getGrade() {
		return Grade;
	}

	public void setGrade(String grade) {
		Grade = grade;
	}

	public String getReviewContent() {
		return ReviewContent;
	}

	public void setReviewContent(String reviewContent) {
		ReviewContent = reviewContent;
	}

	public String getStoreName() {
		return StoreName;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getIsAnonymous() {
		return IsAnonymous;
	}

	public void setIsAnonymous(String isAnonymous) {
		IsAnonymous = isAnonymous;
	}

	public String getReviewType() {
		return ReviewType;
	}

	public void setReviewType(String reviewType) {
		ReviewType = reviewType;
	}
	
	/**
	 * Returns a new list in array order, which is empty for an empty array. getJSONObject throws
	 * JSONException for any element that is not an object, and the partial list is then dropped.
	 */
	public static final List<Comment> parseArrayJson(JSONArray array) throws JSONException {
		List<Comment> list=new ArrayList<Comment>();
		int length=array.length();
		for (int i = 0; i < length; i++) {
			JSONObject json=array.getJSONObject(i);
		   list.add(Comment.parseJson(json));
		}
		return list;	
	}
	 public static final Comment  parseJson(JSONObject json)
	 {
		 Comment bean=new Comment();
		 // Each field comes from the key of identical spelling, and the call order does not matter
		 // because each call writes its own field.
		 bean.setReviewType(JSONUtil.getString(json, "ReviewType"));
	     bean.setProductId(JSONUtil.getString(json, "ProductId"));
	     // Grade stays text, so a value such as "5" must be parsed before averaging or sorting.
	     bean.setGrade(JSONUtil.getString(json, "Grade"));
	     bean.setReviewContent(JSONUtil.getString(json, "ReviewContent"));
	     bean.setStoreName(JSONUtil.getString(json, "StoreName"));
	     bean.setCreateTime(JSONUtil.getString(json, "CreateTime"));
	     bean.setIsAnonymous(JSONUtil.getString(json, "IsAnonymous"));
	     return bean;	 
	 }
	 
}
