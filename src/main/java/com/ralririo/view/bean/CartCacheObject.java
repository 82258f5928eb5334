/*
 * Carries one cart-level snapshot for a user: identity, coupon, point, invoice, checkout and price
 * values, all held as strings, plus a list of CarGoods lines. Three static factories build it from
 * org.json input. parseJsonNoCart and parseJsonObj each unwrap a nested object under their own key
 * and hand the field mapping to cn.brisarex.common.JSONUtil. parseJson reads keys straight from
 * the object it is given, using the com.ralririo.view.common helper. The accessors only read and
 * write the fields and hold no other logic.
 */
package com.ralririo.view.bean;

import cn.brisarex.common.JSONUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartCacheObject implements Serializable {

	/**
	 * Field names are capitalized to mirror the JSON keys that parseJson reads; for example, field
	 * UserId comes from key "UserId". Amounts such as TotalPrices also stay strings, so any
	 * arithmetic on them must parse them where they are used.
	 */
	private String UserId;
	private String IsLocking;
	private String UserName;
	private String UserAccount;
	private String FreeCoupon;
	private String FreeOriginal;
	private String UserPoint;;
	private String Free;
	private String CouponId;
	private String UserType;
	private String Address;
	private String CheckWay;
	private String CheckWaySub;
	private String TypeId;
	private String InterfaceId;
	private String TypeTime;
	private String Qudao;
	private String Invoice;
	private String JiFen;
	private String SongJiFen;
	private String CouponJiFen;
	private String AccountPrices;
	private String CouponNo;
	private String TotalPrices;
	private String PayPricesNoFree;
	private String ManSkuPrices;
	private String Desc;
	private String Jiushui;
	private String PayPricesFree;
	private String JianPrices;
	private String JJPrices;
	private String CouponPrices;
	private String Plat;
	private String Tel;
	/**
	 * The getter and setter hand over the same list reference with no copy, so edits through
	 * either side change the list this object holds.
	 */
	private List<CarGoods> CartCacheBaselist;
	
	public List<CarGoods> getCartCacheBaselist() {
		return CartCacheBaselist;
	}
	public void setCartCacheBaselist(List<CarGoods> cartCacheBaselist) {
		CartCacheBaselist = cartCacheBaselist;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getIsLocking() {
		return IsLocking;
	}
	public void setIsLocking(String isLocking) {
		IsLocking = isLocking;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getUserAccount() {
		return UserAccount;
	}
	public void setUserAccount(String userAccount) {
		UserAccount = userAccount;
	}
	public String getFreeCoupon() {
		return FreeCoupon;
	}
	public void setFreeCoupon(String freeCoupon) {
		FreeCoupon = freeCoupon;
	}
	public String getFreeOriginal() {
		return FreeOriginal;
	}
	public void setFreeOriginal(String freeOriginal) {
		FreeOriginal = freeOriginal;
	}
	public String getUserPoint() {
		return UserPoint;
	}
	public void setUserPoint(String userPoint) {
		UserPoint = userPoint;
	}
	public String getFree() {
		return Free;
	}
	public void setFree(String free) {
		Free = free;
	}
	public String getCouponId() {
		return CouponId;
	}
	public void setCouponId(String couponId) {
		CouponId = couponId;
	}
	public String getUserType() {
		return UserType;
	}
	public void setUserType(String userType) {
		UserType = userType;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCheckWay() {
		return CheckWay;
	}
	public void setCheckWay(String checkWay) {
		CheckWay = checkWay;
	}
	public String getCheckWaySub() {
		return CheckWaySub;
	}
	public void setCheckWaySub(String checkWaySub) {
		CheckWaySub = checkWaySub;
	}
	public String getTypeId() {
		return TypeId;
	}
	public void setTypeId(String typeId) {
		TypeId = typeId;
	}
	public String getInterfaceId() {
		return InterfaceId;
	}
	public void setInterfaceId(String interfaceId) {
		InterfaceId = interfaceId;
	}
	public String getTypeTime() {
		return TypeTime;
	}
	public void setTypeTime(String typeTime) {
		TypeTime = typeTime;
	}
	public String getQudao() {
		return Qudao;
	}
	public void setQudao(String qudao) {
		Qudao = qudao;
	}
	public String getInvoice() {
		return Invoice;
	}
	public void setInvoice(String invoice) {
		Invoice = invoice;
	}
	public String getJiFen() {
		return JiFen;
	}
	public void setJiFen(String jiFen) {
		JiFen = jiFen;
	}
	public String getSongJiFen() {
		return SongJiFen;
	}
	public void setSongJiFen(String songJiFen) {
		SongJiFen = songJiFen;
	}
	public String getCouponJiFen() {
		return CouponJiFen;
	}
	public void setCouponJiFen(String couponJiFen) {
		CouponJiFen = couponJiFen;
	}
	public String getAccountPrices() {
		return AccountPrices;
	}
	public void setAccountPrices(String accountPrices) {
		AccountPrices = accountPrices;
	}
	public String getCouponNo() {
		return CouponNo;
	}
	public void setCouponNo(String couponNo) {
		CouponNo = couponNo;
	}
	public String getTotalPrices() {
		return TotalPrices;
	}
	public void setTotalPrices(String totalPrices) {
		TotalPrices = totalPrices;
	}
	public String getPayPricesNoFree() {
		return PayPricesNoFree;
	}
	public void setPayPricesNoFree(String payPricesNoFree) {
		PayPricesNoFree = payPricesNoFree;
	}
	public String getManSkuPrices() {
		return ManSkuPrices;
	}
	public void setManSkuPrices(String manSkuPrices) {
		ManSkuPrices = manSkuPrices;
	}
	public String getDesc() {
		return Desc;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}
	public String getJiushui() {
		return Jiushui;
	}
	public void setJiushui(String jiushui) {
		Jiushui = jiushui;
	}
	public String getPayPricesFree() {
		return PayPricesFree;
	}
	public void setPayPricesFree(String payPricesFree) {
		PayPricesFree = payPricesFree;
	}
	public String getJianPrices() {
		return JianPrices;
	}
	public void setJianPrices(String jianPrices) {
		JianPrices = jianPrices;
	}
	public String getJJPrices() {
		return JJPrices;
	}
	public void setJJPrices(String jJPrices) {
		JJPrices = jJPrices;
	}
	public String getCouponPrices() {
		return CouponPrices;
	}
	public void setCouponPrices(String couponPrices) {
		CouponPrices = couponPrices;
	}
	public String getPlat() {
		return Plat;
	}
	public void setPlat(String plat) {
		Plat = plat;
	}
	public String getTel() {
		return Tel;
	}
	public void setTel(String tel) {
		Tel = tel;
	}
	
	  /**
	   * Reads the nested object under the key "CartCacheObject" with a capital O. org.json's
	   * getJSONObject throws JSONException when that key is missing or is not an object, and that
	   * exception reaches the caller. Field mapping is left to the imported
	   * cn.brisarex.common.JSONUtil.
	   */
	  public static CartCacheObject parseJsonNoCart(JSONObject json)
	    		throws JSONException{
	    	  JSONObject cartObjectJson = json.getJSONObject("CartCacheObject");
	        	return  JSONUtil.parseJson(cartObjectJson,CartCacheObject.class);
	    };
	    
    /**
     * Unwraps a nested object like parseJsonNoCart, except that the key is "CartCacheobject" with
     * a lower-case o. org.json key lookup is case-sensitive. An input keyed "CartCacheObject"
     * therefore throws JSONException here and is read only by parseJsonNoCart. A missing or
     * non-object value also throws.
     */
    public static CartCacheObject parseJsonObj(JSONObject json)
    		throws JSONException{
    	  JSONObject cartObjectJson = json.getJSONObject("CartCacheobject");
        	return  JSONUtil.parseJson(cartObjectJson,CartCacheObject.class);
    };
	
	/**
	 * Reads the fields straight from the given object, with no wrapper key. The helper is written
	 * fully qualified because the simple name JSONUtil already refers to the imported
	 * cn.brisarex.common class. CartCacheBaselist is not read here and stays null unless set later.
	 */
	public static final CartCacheObject parseJson(JSONObject jsonObject){
		// Starts from a new instance whose fields are all null, then sets each field from the key
		// of the same name. What a missing key yields is decided by the helper.
		CartCacheObject cartCacheObject = new CartCacheObject();
		// Each line pairs a setter with a key spelled exactly like the field. Renaming a field
		// means changing its key string here as well.
		cartCacheObject.setUserId(com.ralririo.view.common.JSONUtil.getString(jsonObject, "UserId"));
		cartCacheObject.setIsLocking(com.ralririo.view.common.JSONUtil.getString(jsonObject, "IsLocking"));
		cartCacheObject.setUserName(com.ralririo.view.common.JSONUtil.getString(jsonObject, "UserName"));
		cartCacheObject.setUserAccount(com.ralririo.view.common.JSONUtil.getString(jsonObject, "UserAccount"));
		cartCacheObject.setFreeCoupon(com.ralririo.view.common.JSONUtil.getString(jsonObject, "FreeCoupon"));
		cartCacheObject.setFreeOriginal(com.ralririo.view.common.JSONUtil.getString(jsonObject, "FreeOriginal"));
		cartCacheObject.setUserPoint(com.ralririo.view.common.JSONUtil.getString(jsonObject, "UserPoint"));
		cartCacheObject.setFree(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Free"));
		cartCacheObject.setCouponId(com.ralririo.view.common.JSONUtil.getString(jsonObject, "CouponId"));
		cartCacheObject.setUserType(com.ralririo.view.common.JSONUtil.getString(jsonObject, "UserType"));
		cartCacheObject.setAddress(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Address"));
		cartCacheObject.setCheckWay(com.ralririo.view.common.JSONUtil.getString(jsonObject, "CheckWay"));
		cartCacheObject.setCheckWaySub(com.ralririo.view.common.JSONUtil.getString(jsonObject, "CheckWaySub"));
		cartCacheObject.setTypeId(com.ralririo.view.common.JSONUtil.getString(jsonObject, "TypeId"));
		cartCacheObject.setInterfaceId(com.ralririo.view.common.JSONUtil.getString(jsonObject, "InterfaceId"));
		cartCacheObject.setTypeTime(com.ralririo.view.common.JSONUtil.getString(jsonObject, "TypeTime"));
		cartCacheObject.setQudao(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Qudao"));
		cartCacheObject.setInvoice(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Invoice"));
		cartCacheObject.setJiFen(com.ralririo.view.common.JSONUtil.getString(jsonObject, "JiFen"));
		cartCacheObject.setSongJiFen(com.ralririo.view.common.JSONUtil.getString(jsonObject, "SongJiFen"));
		cartCacheObject.setCouponJiFen(com.ralririo.view.common.JSONUtil.getString(jsonObject, "CouponJiFen"));
		cartCacheObject.setAccountPrices(com.ralririo.view.common.JSONUtil.getString(jsonObject, "AccountPrices"));
		cartCacheObject.setCouponNo(com.ralririo.view.common.JSONUtil.getString(jsonObject, "CouponNo"));
		// Six amounts go through getMoney instead of getString: TotalPrices, PayPricesNoFree,
		// PayPricesFree, JianPrices, JJPrices and CouponPrices. ManSkuPrices goes through
		// getString, so whatever getMoney does to a value reaches only those six.
		cartCacheObject.setTotalPrices(com.ralririo.view.common.JSONUtil.getMoney(jsonObject, "TotalPrices"));
		cartCacheObject.setPayPricesNoFree(com.ralririo.view.common.JSONUtil.getMoney(jsonObject, "PayPricesNoFree"));
		cartCacheObject.setManSkuPrices(com.ralririo.view.common.JSONUtil.getString(jsonObject, "ManSkuPrices"));
		cartCacheObject.setManSkuPrices(com.ralririo.view.common.JSONUtil.getString(jsonObject, "ManSkuPrices"));
		cartCacheObject.setDesc(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Desc"));
		cartCacheObject.setJiushui(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Jiushui"));
		cartCacheObject.setPayPricesFree(com.ralririo.view.common.JSONUtil.getMoney(jsonObject, "PayPricesFree"));
		cartCacheObject.setJianPrices(com.ralririo.view.common.JSONUtil.getMoney(jsonObject, "JianPrices"));
		cartCacheObject.setJJPrices(com.ralririo.view.common.JSONUtil.getMoney(jsonObject, "JJPrices"));
		cartCacheObject.setCouponPrices(com.ralririo.view.common.JSONUtil.getMoney(jsonObject, "CouponPrices"));
		cartCacheObject.setPlat(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Plat"));
		cartCacheObject.setTel(com.ralririo.view.common.JSONUtil.getString(jsonObject, "Tel"));
		// Every call returns a new instance, so no state is shared between results of separate
		// calls.
		return cartCacheObject;
	}

	
}
