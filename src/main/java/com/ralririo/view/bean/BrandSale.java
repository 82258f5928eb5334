/*
 * Carries one brand promotion entry that parseJson builds from a single JSON object. Only Title
 * passes through StringUtils.unicodeDecode, and all other text is stored as received. BegTime and
 * EndTime are never read from the JSON, so they change only through their setters.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public final class BrandSale implements Serializable {

	private int contentID;

	public int getContentID() {
		return contentID;
	}

	public void setContentID(int contentID) {
		this.contentID = contentID;
	}

	/** 标题 */
	private String Title;

	/** 图片地址 */
	private String PicUrl;

	/** 开始时间 */
	private String BegTime;

	/** 结束时间 */
	private String EndTime;

	/** URLaddress */
	private int BrandID;

	/** 倒计时时间 */
	private long SmallSecond;

	/** 显示折扣信息 */
	private String DiscountInfo;

	/** 活动类型 */
	private String ActivityType;

	/** 倒计时时间 */
	private long EndTimeCount;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public String getBegTime() {
		return BegTime;
	}

	public void setBegTime(String begTime) {
		BegTime = begTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public int getBrandID() {
		return BrandID;
	}

	public void setBrandID(int brandID) {
		BrandID = brandID;
	}

	public long getSmallSecond() {
		return SmallSecond;
	}

	public void setSmallSecond(long smallSecond) {
		SmallSecond = smallSecond;
	}

	public String getDiscountInfo() {
		return DiscountInfo;
	}

	public void setDiscountInfo(String discountInfo) {
		DiscountInfo = discountInfo;
	}

	public String getActivityType() {
		return ActivityType;
	}

	public void setActivityType(String activityType) {
		ActivityType = activityType;
	}

	public long getEndTimeCount() {
		return EndTimeCount;
	}

	public void setEndTimeCount(long endTimeCount) {
		EndTimeCount = endTimeCount;
	}

	/**
	 * 方法功能说明：解析JSON
	 * 
	 * @param json
	 * @return BrandSale
	 */
	public static BrandSale parseJson(JSONObject json) {
		BrandSale sale = new BrandSale();
		// BrandID is read as an int from the "URLaddress" key, not from a key named after the
		// field.
		sale.setBrandID(JSONUtil.getInt(json, "URLaddress"));
		sale.setContentID(JSONUtil.getInt(json, "ContentId"));
		// The key is "PicURL", which differs in case from the field name PicUrl.
		sale.setPicUrl(JSONUtil.getString(json, "PicURL"));
		// SmallSecond and EndTimeCount come from keys that differ only in the case of the first
		// letter, "endTimeCount" and "EndTimeCount". Both calls pass -1L to JSONUtil.getLong.
		sale.setSmallSecond(JSONUtil.getLong(json, "endTimeCount", -1L));
		sale.setEndTimeCount(JSONUtil.getLong(json, "EndTimeCount", -1L));
		String title = JSONUtil.getString(json, "Title");
		sale.setTitle(StringUtils.unicodeDecode(title));
		sale.setDiscountInfo(JSONUtil.getString(json, "DiscountInfo"));
		sale.setActivityType(JSONUtil.getString(json, "ActivityType"));
		return sale;
	}
}
