/*
 * Turns one JSON object describing a flash sale into a FlashShopping bean. parse fills the tag and
 * end time strings, then walks the SGList array in order and passes each element to
 * FlashShoppingGoods.parseJson, collecting the results in a fresh ArrayList. A JSONException from
 * a missing or mistyped key, at this level or inside any element, is wrapped in AppException, so
 * the caller never receives a half-filled object.
 */
package com.ralririo.view.bean;

import com.ralririo.view.AppException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 限时抢购
 */
public final class FlashShopping implements Serializable {
	private String SGTag;					//限时抢购今日已开抢编号
	private String SGEndTime;				//结束时间
	private List<FlashShoppingGoods> SGList;			//商品Json
	public String getSGTag() {
		return SGTag;
	}
	public void setSGTag(String sGTag) {
		SGTag = sGTag;
	}
	public String getSGEndTime() {
		return SGEndTime;
	}
	public void setSGEndTime(String sGEndTime) {
		SGEndTime = sGEndTime;
	}
	public List<FlashShoppingGoods> getSGList() {
		return SGList;
	}
	public void setSGList(List<FlashShoppingGoods> sGList) {
		SGList = sGList;
	}
	/**
	 * Fields are set through the public setters on a new instance, so each call returns an
	 * independent object; an empty SGList array yields an empty list, not null.
	 */
	public static FlashShopping parse(JSONObject json) throws AppException{
		FlashShopping flashShopping=new FlashShopping();
		try {
			flashShopping.setSGTag(json.getString("SGTag"));
			flashShopping.setSGEndTime(json.getString("SGEndTime"));
			JSONArray jsonArray=json.getJSONArray("SGList");
			// The array length is read once, and the loop keeps the server's element order in the
			// list.
			int mjs=jsonArray.length();
			List<FlashShoppingGoods> list=new ArrayList<FlashShoppingGoods>();
			for(int i=0;i<mjs;i++){
				JSONObject js=jsonArray.getJSONObject(i);
				FlashShoppingGoods goods=FlashShoppingGoods.parseJson(js);
				list.add(goods);
			}
			flashShopping.setSGList(list);
		} catch (JSONException e) {
			// One catch covers the top-level keys and every element; a single bad element aborts
			// the whole parse.
			throw new AppException((byte) 8, 0, e);
		}
		return flashShopping;
	}
}
