/*
 * Holds one question-and-answer record as four strings and builds it, or a list of them, from
 * JSON.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Consultation implements Serializable{


	private String Ancontent;// 回复内容
	private String Qucontent;// 提问内容
	private String Qudate;// 提问日期
	private String UserID;// 用户ID

	public String getAncontent() {
		return Ancontent;
	}
	public void setAncontent(String ancontent) {
		Ancontent = ancontent;
	}
	public String getQucontent() {
		return Qucontent;
	}
	public void setQucontent(String qucontent) {
		Qucontent = qucontent;
	}
	public String getQudate() {
		return Qudate;
	}
	public void setQudate(String qudate) {
		Qudate = qudate;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	/**
	 * Parses every element in order. There is no catch for each element, so a single element that
	 * is not a JSON object throws JSONException and no list is returned.
	 */
	public static final List<Consultation> parseArrayJson(JSONArray lstCustomer) throws JSONException {
		List<Consultation> mConsultationList = new ArrayList<Consultation>();
		int lenht = lstCustomer.length();
		for (int i = 0; i < lenht; i++) {
			mConsultationList.add(parseJson(lstCustomer
					.getJSONObject(i)));
		}
		return mConsultationList;
	}

	/**
	 * Reads the four keys, spelled as the fields, as plain strings. The date stays text.
	 */
	public static final Consultation parseJson(JSONObject jsonObject) {

		Consultation mConsultation = new Consultation();
		mConsultation.setAncontent(JSONUtil.getString(jsonObject, "Ancontent"));
		mConsultation.setQucontent(JSONUtil.getString(jsonObject, "Qucontent"));
		mConsultation.setQudate(JSONUtil.getString(jsonObject, "Qudate"));
		mConsultation.setUserID(JSONUtil.getString(jsonObject, "UserID"));
		return mConsultation;
	}


}
