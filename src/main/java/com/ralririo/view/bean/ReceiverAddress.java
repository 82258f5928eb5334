/*
 * Holds one delivery address record as plain mutable state: who receives it, how to reach them,
 * where it is and how it is shipped. Every accessor reads or assigns its field directly, with no
 * checks, defaults or derived values, so a caller reads back exactly what it stored. Province,
 * city and district each come as a numeric id plus a display string, and nothing in the class
 * keeps a pair consistent. Implementing Serializable lets an instance be written and restored
 * through standard Java serialization.
 */
package com.ralririo.view.bean;

import java.io.Serializable;

/**
 * Flags such as IsEnable and IsDefault are plain ints, not booleans, so any integer is accepted
 * and callers decide which values count as set.
 */
public class ReceiverAddress implements Serializable{
	/**
	 * 地址Id
	 */
	private int Id;
	
	/**
	 * 用户Id
	 */
	private int StoreId;
	
	/**
	 * 收货人姓名
	 */
	private String ReceiveName;
	
	/**
	 * 收货人电话
	 */
	private String ReceivePhone;
	
	/**
	 * 收货人手机
	 */
	private String ReceiveCellPhone;
	
	/**
	 * 收货人邮编
	 */
	private String ReceiveZip;
	
	/**
	 * 收货人所在省份编号
	 */
	private int ReceiveProvinceID;
	
	/**
	 * 收货人所在城市编号
	 */
	private int ReceiveCityID;
	
	/**
	 * 收货人所在区县编号
	 */
	private int DistrictId;
	
	/**
	 * 收货人所在省份
	 */
	
	private String ReceiveProvince;
	
	
	/**
	 * 收货人所在城市
	 */
	private String ReceiveCity;
	
	/**
	 * 区县
	 */
	private String District;
	
	/**
	 * 收货地址
	 */
	private String ReceiveAddress;
	
	/**
	 * 是否有效
	 */
	private int IsEnable;
	
	/**
	 * 是否为默认收货地址
	 */
	private int IsDefault;
	
	/**
	 * 创建时间
	 */
	private String OptionTime;
	
	/**
	 * 备注说明
	 */
	private String Remark;
	
	/**
	 * 地址经度
	 */
	private String Longitude;
	
	/**
	 * 地址纬度
	 */
	private String Latitude;
	
	/**
	 * 标签
	 */
	private String Label;
	
	/**
	 * 配送地址
	 */
	private String ShipAddress;
	
	/**
	 * 配送门店地址
	 */
	private String ShipAddress_Shop;
	
	/**
	 * 配送方式
	 */
	private int checkway;
	
	/**
	 * 配送方式子类型
	 */
	private String checkWaySub;
	
	/**
	 * 类型
	 */
	private int typeid;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getStoreId() {
		return StoreId;
	}

	public void setStoreId(int storeId) {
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

	/**
	 * Province id and name are set separately; changing one through its setter leaves the other
	 * untouched.
	 */
	public int getReceiveProvinceID() {
		return ReceiveProvinceID;
	}

	public void setReceiveProvinceID(int receiveProvinceID) {
		ReceiveProvinceID = receiveProvinceID;
	}

	public int getReceiveCityID() {
		return ReceiveCityID;
	}

	public void setReceiveCityID(int receiveCityID) {
		ReceiveCityID = receiveCityID;
	}

	/**
	 * The district id property is DistrictId, not Receive-prefixed like the province and city ids,
	 * so bean-style property names differ between the three levels.
	 */
	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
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

	public String getReceiveAddress() {
		return ReceiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		ReceiveAddress = receiveAddress;
	}

	public int getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(int isEnable) {
		IsEnable = isEnable;
	}

	public int getIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(int isDefault) {
		IsDefault = isDefault;
	}

	/**
	 * OptionTime is kept as a String, so no date parsing or format check happens here.
	 */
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

	/**
	 * Coordinates are stored as text; a caller that needs numbers must parse them and handle null
	 * or malformed values itself.
	 */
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

	/**
	 * ShipAddress, ShipAddress_Shop, checkway and checkWaySub are independent fields, and nothing
	 * here checks them against each other.
	 */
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

	public int getCheckway() {
		return checkway;
	}

	public void setCheckway(int checkway) {
		this.checkway = checkway;
	}

	public String getCheckWaySub() {
		return checkWaySub;
	}

	public void setCheckWaySub(String checkWaySub) {
		this.checkWaySub = checkWaySub;
	}

	public int getTypeid() {
		return typeid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}
	
	

}
