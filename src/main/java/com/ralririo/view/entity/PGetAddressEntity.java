package com.ralririo.view.entity;

import java.io.Serializable;

//地址 实体
public class PGetAddressEntity implements Serializable{
	/**
	 * Public fields with no accessors. The ID and region codes are Strings even where their
	 * comments say int, so compare them as text.
	 */
	public String  Id;//	Int			ID
	public String  District;// 常用地址  	string			地址标签/别名  自定义
	public String  DistrictId;// 常用地址  	int			省地区代码
	public String  Label;// 常用地址  	String			地址标签/别名
	public String  ReceiveAddress;// 收货地址  	string			地址
	public String  ReceiveCellPhone;// 手机号码  	string			手机号码
	public String  ReceiveCity;// 市   	string			市
	public String  ReceiveCityID;//  	int			城市代码
	public String  ReceiveName;//  	string			收货人
	public String  ReceivePhone;// 固定电话  	string			电话号码
	public String  ReceiveProvince;// 省  	string			省
	public String  ReceiveProvinceID;// 	Int			省地区ID
	public String  ReceiveZip;// 邮编 	string			邮编
	public String  ShipAddress;// 	string			完整的收货地址
	public String  ShipAddress_Shop;// 	string			配送(给门店)
	/**
	 * IsDefault, IsEnable and IsSelect hold "1" or "0" as text.
	 */
	public String  IsDefault;// 	是否默认地址// 1默认 0非默认 
	public String  IsEnable;// 	是否可用// 1 可用 0不可用
	public String  IsSelect;// 	是否选取// 1为选取 0非选取
	/**
	 * Coordinates are Strings, so parse them before any distance math.
	 */
	public String  Latitude;// 	纬度
	public String  Longitude;// 	经度
	public String  OptionTime;// 	操作时间
	public String  Remark;// 	备注
	
}
