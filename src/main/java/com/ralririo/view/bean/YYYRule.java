/*
 * Parses activity rules from a nested YYYRule object into a total count and an ordered list of
 * rule strings.
 */
package com.ralririo.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一元一购活动规则
 *
 */
public class YYYRule implements Serializable{ 
	private int SumCount;
	private List<String> RuleList;
	
	public int getSumCount() {
		return SumCount;
	}

	public void setSumCount(int sumCount) {
		SumCount = sumCount;
	}

	public List<String> getRuleList() {
		return RuleList;
	}

	public void setRuleList(List<String> ruleList) {
		RuleList = ruleList;
	}
	
	/**
	 * JSON解析
	 * @param object
	 * @return 
	 * @throws JSONException
	 */
	public final static YYYRule parseJson(JSONObject object) throws JSONException{
		YYYRule rule = new YYYRule();
		JSONObject rulejs = object.getJSONObject("YYYRule");
		rule.setSumCount(rulejs.getInt("SumCount"));
		// RuleList is required and copied element by element in order; an empty array gives an
		// empty list, while a missing key or a non-int SumCount throws JSONException.
		JSONArray array = rulejs.getJSONArray("RuleList");
		int len = array.length();
		List<String> rulelist = new ArrayList<String>();
		for(int i=0;i<len;i++){
			rulelist.add(array.getString(i));
		}
		rule.setRuleList(rulelist);
		return rule;
	}
}
