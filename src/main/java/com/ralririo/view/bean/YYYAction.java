/*
 * Parses the outcome of an action from a response whose data sits under a nested YYYAction object:
 * a boolean result, a message, a current count and a gift flag kept as text.
 */
package com.ralririo.view.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一元一购行为对象
 *
 */
public class YYYAction implements Serializable{
	private Boolean Result;
	private String Message;
	private int CurrCount;
	private String IsGift;
	
	public Boolean getResult() {
		return Result;
	}

	public void setResult(Boolean result) {
		Result = result;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public int getCurrCount() {
		return CurrCount;
	}

	public void setCurrCount(int currCount) {
		CurrCount = currCount;
	}

	public String getIsGift() {
		return IsGift;
	}

	public void setIsGift(String isGift) {
		IsGift = isGift;
	}
	
	/**
	 * JSON解析
	 * @param object
	 * @return
	 * @throws JSONException
	 */
	public final static YYYAction parseJson(JSONObject object) throws JSONException{
		YYYAction action = new YYYAction();
		// Every read here uses the org.json getters directly, so a missing nested object or any
		// missing or mistyped key throws JSONException instead of leaving a field empty.
		JSONObject json = object.getJSONObject("YYYAction");
		action.setCurrCount(json.getInt("CurrCount"));
		action.setIsGift(json.getString("IsGift"));
		action.setMessage(json.getString("Message"));
		action.setResult(json.getBoolean("Result"));
		return action;
	}
}
