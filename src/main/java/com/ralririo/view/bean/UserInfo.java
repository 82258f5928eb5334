/*
 * Holds information about the logged-in user as String fields, with counts and money kept as text
 * without numeric conversion. parseJson creates a new instance and reads only the CardCount key;
 * every other field stays null until a caller sets it through its setter. Each accessor is a plain
 * read or assignment with no checks.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 登录者的信息
 */
public final class UserInfo implements Serializable{
	
	private String UID;
	private String UserId;
	private String UserName;
	private String UserType;
	private String UserTypeName;
	private String Sorce;
	private String ShouCangCount;
	private String CardCount;
	private String OrderCount;
	private String Money;
	private String NoPayCount;
	private String IsBindMobile;
	private String IsBindEmail;
	
	public String getUID() {
		return UID;
	}

	public void setUID(String uID) {
		UID = uID;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getUserType() {
		return UserType;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}

	public String getUserTypeName() {
		return UserTypeName;
	}

	public void setUserTypeName(String userTypeName) {
		UserTypeName = userTypeName;
	}

	public String getSorce() {
		return Sorce;
	}

	public void setSorce(String sorce) {
		Sorce = sorce;
	}

	public String getShouCangCount() {
		return ShouCangCount;
	}

	public void setShouCangCount(String shouCangCount) {
		ShouCangCount = shouCangCount;
	}

	public String getCardCount() {
		return CardCount;
	}

	public void setCardCount(String cardCount) {
		CardCount = cardCount;
	}

	public String getOrderCount() {
		return OrderCount;
	}

	public void setOrderCount(String orderCount) {
		OrderCount = orderCount;
	}

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		Money = money;
	}

	public String getNoPayCount() {
		return NoPayCount;
	}

	public void setNoPayCount(String noPayCount) {
		NoPayCount = noPayCount;
	}

	public String getIsBindMobile() {
		return IsBindMobile;
	}

	public void setIsBindMobile(String isBindMobile) {
		IsBindMobile = isBindMobile;
	}

	public String getIsBindEmail() {
		return IsBindEmail;
	}

	public void setIsBindEmail(String isBindEmail) {
		IsBindEmail = isBindEmail;
	}
	
	/**
	 * UserInfo数据解析
	 * @param object
	 * @return 
	 */
	public final static UserInfo parseJson(JSONObject object){
		UserInfo userInfo = new UserInfo();
		// JSONUtil.getString decides what an absent CardCount key becomes; this method adds no
		// check or default of its own, and the returned object carries no user name, ids or other
		// counts from the same JSON.
		userInfo.setCardCount(JSONUtil.getString(object, "CardCount"));
		return userInfo;
	}
}
