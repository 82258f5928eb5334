/*
 * Maps one ad entry's JSON object onto a small bean: parseJson creates an instance and copies
 * Title, SubTitle, PicURL, URLaddress and ActivityType through JSONUtil.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeAdContent implements Serializable {
	public int getActivityType() {
		return ActivityType;
	}

	public void setActivityType(int activityType) {
		ActivityType = activityType;
	}

	public String getURLaddress() {
		return URLaddress;
	}

	public void setURLaddress(String uRLaddress) {
		URLaddress = uRLaddress;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return SubTitle;
	}

	public void setSubTitle(String subTitle) {
		SubTitle = subTitle;
	}

	public String getPicURL() {
		return PicURL;
	}

	public void setPicURL(String picURL) {
		PicURL = picURL;
	}

	/**
	 * Fields are public as well as exposed through accessors, so writing through either path
	 * changes the same value.
	 */
	public int ActivityType;
	public String URLaddress;
	public String title;
	public String SubTitle;
	public String PicURL;

	public static HomeAdContent parseJson(JSONObject subItem) {
		HomeAdContent homeAd = new HomeAdContent();
		
		// The JSON key "Title" is capitalised, unlike the title field it fills.
		homeAd.setTitle(JSONUtil.getString(subItem, "Title"));
		homeAd.setSubTitle(JSONUtil.getString(subItem, "SubTitle"));
		homeAd.setPicURL(JSONUtil.getString(subItem, "PicURL"));
		homeAd.setURLaddress(JSONUtil.getString(subItem, "URLaddress"));
		// ActivityType is read as an int through JSONUtil.getInt; the other four fields stay
		// strings.
		homeAd.setActivityType(JSONUtil.getInt(subItem, "ActivityType"));
		return homeAd;
	}

	

}
