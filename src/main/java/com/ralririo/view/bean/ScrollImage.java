/*
 * Maps one JSON object describing a scrolling banner image into a bean whose fields are all
 * Strings. parseJson builds a new instance and copies eight keys into it through the setters,
 * reading each with JSONUtil.getString, so it declares no checked exception and leaves absent keys
 * to that helper.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class ScrollImage implements Serializable {
	
	private String PicURL;
	private String ToCode;
	private String ToType;
	private String URLaddress;
	private String Title;
	private String ActivityStyle;//活动模式
	private String DiscountInfo;//优惠模式
	private String SubTitle;

	public String getSubTitle() {
		return SubTitle;
	}

	public void setSubTitle(String subTitle) {
		SubTitle = subTitle;
	}

	public String getDiscountInfo() {
		return DiscountInfo;
	}

	public void setDiscountInfo(String discountInfo) {
		DiscountInfo = discountInfo;
	}

	public String getActivityStyle() {
		return ActivityStyle;
	}

	public void setActivityStyle(String activityStyle) {
		ActivityStyle = activityStyle;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getPicURL() {
		return PicURL;
	}

	public void setPicURL(String picURL) {
		PicURL = picURL;
	}

	public String getToType() {
		return ToType;
	}

	public void setToType(String toType) {
		ToType = toType;
	}

	public String getToCode() {
		return ToCode;
	}

	public void setToCode(String toCode) {
		ToCode = toCode;
	}

	public String getURLaddress() {
		return URLaddress;
	}

	public void setURLaddress(String uRLaddress) {
		URLaddress = uRLaddress;
	}
	
	/**
	 * Json解析
	 * @param obj
	 * @return
	 */
	public final static ScrollImage parseJson(JSONObject obj){
		ScrollImage image = new ScrollImage();
		// Three keys are renamed on the way in: ImgUrl fills PicURL, Type fills ToType and LinkUrl
		// fills URLaddress; the rest match their field names.
		image.setPicURL(JSONUtil.getString(obj, "ImgUrl"));
		image.setToType(JSONUtil.getString(obj, "Type"));
		image.setToCode(JSONUtil.getString(obj, "ToCode"));
		image.setURLaddress(JSONUtil.getString(obj, "LinkUrl"));
		image.setTitle(JSONUtil.getString(obj, "Title"));
		image.setSubTitle(JSONUtil.getString(obj, "SubTitle"));
		image.setActivityStyle(JSONUtil.getString(obj, "ActivityStyle"));
		image.setDiscountInfo(JSONUtil.getString(obj, "DiscountInfo"));
		return image;
	}

}
