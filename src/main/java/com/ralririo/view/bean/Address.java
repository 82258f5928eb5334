/*
 * Holds one delivery address as a set of text fields and builds it from server JSON.
 * parseArrayJson walks a JSONArray in index order and hands each element to parseJson. parseJson
 * makes a fresh instance and copies each key into the field of the same name through
 * JSONUtil.getString. Every value, including flags, IDs, times and coordinates, is kept as a
 * String, so callers compare and convert values themselves. Extending MessageItem lets an address
 * be passed where a MessageItem is expected, and Serializable lets it be written with Java
 * serialization.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.holder.MessageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Address extends MessageItem implements Serializable {
	/**
	 * Filled from the "Id" key and kept as text, so equality checks must use String.equals rather
	 * than numeric comparison.
	 */
	private String Id;// 地址ID

	private String AddTime;// 创建时间

	private String StoreId;// 用户

	private String ReceiveName;// 收货人

	private String ReceivePhone;// 收货人固话

	private String ReceiveCellPhone;// 收货人手机号

	private String ReceiveZip;// 邮编

	/**
	 * The province, city and district IDs sit beside their display names, but parseJson fills each
	 * one from its own key, so nothing here keeps an ID and its name in step.
	 */
	private String ReceiveProvinceID;// 省份ID

	private String ReceiveCityID;// 市 ID

	private String District;// 区

	private String DistrictId;// 区ID

	private String ReceiveProvince;// 省份

	private String ReceiveCity;// 市

	private String ReceiveAddress;// 详细地址

	/**
	 * IsEnable, IsDefault and IsEnableAddress are flags stored as raw strings. parseJson does no
	 * conversion, so tests must match whatever text the server sends.
	 */
	private String IsEnable;// 是否可用

	private String IsDefault;// 是否默认地址

	private String OptionTime;// 操作最后时间

	private String Remark;// 备注

	/**
	 * Coordinates stay as strings, so convert them with Double.parseDouble or similar before any
	 * numeric use. That call throws NumberFormatException on empty or non-numeric text.
	 */
	private String Longitude;// 经度

	private String Latitude;// 纬度

	private String ShipAddress;// 省市区

	private String ShipAddress_Shop;// 街道以上以下地址

	private String IsEnableAddress;// 是否派送地址

    /**
     * The only field parseJson leaves untouched, so it changes only through setTip and a freshly
     * parsed address has it null.
     */
    private String tip;

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getIsEnableAddress() {
		return IsEnableAddress;
	}

	public void setIsEnableAddress(String isEnableAddress) {
		IsEnableAddress = isEnableAddress;
	}

	public String getReceiveProvince() {
		return ReceiveProvince;
	}

	public void setReceiveProvince(String receiveProvince) {
		ReceiveProvince = receiveProvince;
	}

	public String getReceiveCity() {
		return ReceiveCity;
	}

	public void setReceiveCity(String receiveCity) {
		ReceiveCity = receiveCity;
	}

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public String getReceiveName() {
		return ReceiveName;
	}

	public void setReceiveName(String receiveName) {
		ReceiveName = receiveName;
	}

	public String getReceivePhone() {
		return ReceivePhone;
	}

	public void setReceivePhone(String receivePhone) {
		ReceivePhone = receivePhone;
	}

	public String getReceiveCellPhone() {
		return ReceiveCellPhone;
	}

	public void setReceiveCellPhone(String receiveCellPhone) {
		ReceiveCellPhone = receiveCellPhone;
	}

	public String getReceiveZip() {
		return ReceiveZip;
	}

	public void setReceiveZip(String receiveZip) {
		ReceiveZip = receiveZip;
	}

	public String getReceiveProvinceID() {
		return ReceiveProvinceID;
	}

	public void setReceiveProvinceID(String receiveProvinceID) {
		ReceiveProvinceID = receiveProvinceID;
	}

	public String getReceiveCityID() {
		return ReceiveCityID;
	}

	public void setReceiveCityID(String receiveCityID) {
		ReceiveCityID = receiveCityID;
	}

	public String getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}

	public String getReceiveAddress() {
		return ReceiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		ReceiveAddress = receiveAddress;
	}

	public String getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
	}

	public String getIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(String isDefault) {
		IsDefault = isDefault;
	}

	public String getOptionTime() {
		return OptionTime;
	}

	public void setOptionTime(String optionTime) {
		OptionTime = optionTime;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getShipAddress() {
		return ShipAddress;
	}

	public void setShipAddress(String shipAddress) {
		ShipAddress = shipAddress;
	}

	public String getShipAddress_Shop() {
		return ShipAddress_Shop;
	}

	public void setShipAddress_Shop(String shipAddress_Shop) {
		ShipAddress_Shop = shipAddress_Shop;
	}

	/**
	 * 方法功能说明：解析JSON集合
	 * 
	 * @param jsonArray
	 * @return List<Address>
	 * @throws JSONException
	 */
	public static final List<Address> parseArrayJson(JSONArray jsonArray) throws JSONException {
		// The result keeps array order with one Address per element, and an empty array yields an
		// empty list rather than null.
		List<Address> itemList = new ArrayList<Address>();
		int arraySize = jsonArray.length();
		for (int i = 0; i < arraySize; i++) {
			// getJSONObject throws JSONException when an element is not an object. That ends the
			// loop and discards the list built so far.
			JSONObject json = jsonArray.getJSONObject(i);
			itemList.add(parseJson(json));
		}
		return itemList;
	}

	/**
	 * 方法功能说明：解析JSON
	 * 
	 * @param json
	 * @return Address
	 */
	public static final Address parseJson(JSONObject json) {
		// Each call builds a new instance and shares nothing with other calls, so every element is
		// parsed on its own.
		Address item = new Address();
		// Key names are case-sensitive and must match the payload exactly. Each setter is
		// independent, so the order of these lines has no effect.
		item.setId(JSONUtil.getString(json, "Id"));
		item.setAddTime(JSONUtil.getString(json, "AddTime"));
		item.setStoreId(JSONUtil.getString(json, "StoreId"));
		item.setReceiveName(JSONUtil.getString(json, "ReceiveName"));
		item.setReceivePhone(JSONUtil.getString(json, "ReceivePhone"));
		item.setReceiveCellPhone(JSONUtil.getString(json, "ReceiveCellPhone"));
		item.setReceiveZip(JSONUtil.getString(json, "ReceiveZip"));
		item.setReceiveProvinceID(JSONUtil.getString(json, "ReceiveProvinceID"));
		item.setReceiveCityID(JSONUtil.getString(json, "ReceiveCityID"));
		item.setDistrictId(JSONUtil.getString(json, "DistrictId"));
		item.setReceiveProvince(JSONUtil.getString(json, "ReceiveProvince"));
		item.setReceiveCity(JSONUtil.getString(json, "ReceiveCity"));
		item.setDistrict(JSONUtil.getString(json, "District"));
		item.setReceiveAddress(JSONUtil.getString(json, "ReceiveAddress"));
		item.setIsEnable(JSONUtil.getString(json, "IsEnable"));
		item.setIsDefault(JSONUtil.getString(json, "IsDefault"));
		item.setOptionTime(JSONUtil.getString(json, "OptionTime"));
		item.setRemark(JSONUtil.getString(json, "Remark"));
		item.setLongitude(JSONUtil.getString(json, "Longitude"));
		item.setLatitude(JSONUtil.getString(json, "Latitude"));
		item.setShipAddress(JSONUtil.getString(json, "ShipAddress"));
		item.setShipAddress_Shop(JSONUtil.getString(json, "ShipAddress_Shop"));
		item.setIsEnableAddress(JSONUtil.getString(json, "IsEnableAddress"));
		return item;
	}
}
