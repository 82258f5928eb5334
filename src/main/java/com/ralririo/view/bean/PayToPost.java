/*
 * Describes one delivery-and-payment setting for an area, with province, city, region, dispatch
 * way and charge, cash-on-delivery and card flags, express timing and audit fields, and builds
 * these settings from JSON. parseArrayJson walks an already parsed JSONArray and hands each
 * element object to parseJson. parseJson fills only the dispatch way, company name,
 * cash-on-delivery flag and remark, so the other twenty fields stay null after parsing.
 * DispatchWay is the only int field; all the others are strings.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayToPost implements Serializable {
	
	private String InterfaceID;    //编号
	private String ProvinceId;    //省份编号
	private String ProvinceName; //省份名称
	private String CityId;   //城市编号
	private String CityName;	//城市名称
	private String RegionId;     // 大区编号 
	private String RegionName;     // 大区名称
	/**
	 * Read with JSONUtil.getInt. For example, a JSON value of 1 gives getDispatchWay() == 1, which
	 * is agent delivery under the codes in the comment.
	 */
	private int DispatchWay;	//配送方式（0：公司配送，1：代理配送）
	/**
	 * Not read by parseJson; the charge is kept as text, so any sum with an order amount needs
	 * parsing first.
	 */
	private String DispatchCharge; //配送费
	/**
	 * Not set by parseJson, so after parsing it is null, which differs from the empty value that
	 * the comment gives a meaning to.
	 */
	private String DispatchReule;  //无偿配送规则(为空无偿配送)
	/**
	 * Text flag filled by parseJson; its values are compared as strings.
	 */
	private String IsCOD;  //是否货到付款
	private String IsPOS;  //是否货到刷卡
	private String ExpressScope;  //快递范围
	private String MaxExpressAging;  //快递最大时效
	private String MinExpressAging;  //快递最小时效
	/**
	 * Held as the strings "0" or "1", not as a boolean, and not read by parseJson.
	 */
	private String IsHighUserLevelFree;  //vip免费（0：不判断，1：判断）
	private String Companyname; //公司名称
	private String Remark; //备注
	private String Creator;  //创建人
	private String CreateDate;  //创建时间
	private String Modifier; // 最后修改人
	private String ModifyDate; // 最后修改时间
	private String DeleteBy;  // 删除人
	private String Enable; // 启用状态
	
	
	public String getCompanyname() {
		return Companyname;
	}


	public void setCompanyname(String companyname) {
		Companyname = companyname;
	}


	public String getRemark() {
		return Remark;
	}


	public void setRemark(String remark) {
		Remark = remark;
	}


	public String getInterfaceID() {
		return InterfaceID;
	}


	public void setInterfaceID(String interfaceID) {
		InterfaceID = interfaceID;
	}


	public String getProvinceId() {
		return ProvinceId;
	}


	public void setProvinceId(String provinceId) {
		ProvinceId = provinceId;
	}


	public String getProvinceName() {
		return ProvinceName;
	}


	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}


	public String getCityId() {
		return CityId;
	}


	public void setCityId(String cityId) {
		CityId = cityId;
	}


	public String getCityName() {
		return CityName;
	}


	public void setCityName(String cityName) {
		CityName = cityName;
	}


	public String getRegionId() {
		return RegionId;
	}


	public void setRegionId(String regionId) {
		RegionId = regionId;
	}


	public String getRegionName() {
		return RegionName;
	}


	public void setRegionName(String regionName) {
		RegionName = regionName;
	}


	public int getDispatchWay() {
		return DispatchWay;
	}


	public void setDispatchWay(int dispatchWay) {
		DispatchWay = dispatchWay;
	}


	public String getDispatchCharge() {
		return DispatchCharge;
	}


	public void setDispatchCharge(String dispatchCharge) {
		DispatchCharge = dispatchCharge;
	}


	public String getDispatchReule() {
		return DispatchReule;
	}


	public void setDispatchReule(String dispatchReule) {
		DispatchReule = dispatchReule;
	}


	public String getIsCOD() {
		return IsCOD;
	}


	public void setIsCOD(String isCOD) {
		IsCOD = isCOD;
	}


	public String getIsPOS() {
		return IsPOS;
	}


	public void setIsPOS(String isPOS) {
		IsPOS = isPOS;
	}


	public String getExpressScope() {
		return ExpressScope;
	}


	public void setExpressScope(String expressScope) {
		ExpressScope = expressScope;
	}


	public String getMaxExpressAging() {
		return MaxExpressAging;
	}


	public void setMaxExpressAging(String maxExpressAging) {
		MaxExpressAging = maxExpressAging;
	}


	public String getMinExpressAging() {
		return MinExpressAging;
	}


	public void setMinExpressAging(String minExpressAging) {
		MinExpressAging = minExpressAging;
	}


	public String getIsHighUserLevelFree() {
		return IsHighUserLevelFree;
	}


	public void setIsHighUserLevelFree(String isHighUserLevelFree) {
		IsHighUserLevelFree = isHighUserLevelFree;
	}


	public String getCreator() {
		return Creator;
	}


	public void setCreator(String creator) {
		Creator = creator;
	}


	public String getCreateDate() {
		return CreateDate;
	}


	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}


	public String getModifier() {
		return Modifier;
	}


	public void setModifier(String modifier) {
		Modifier = modifier;
	}


	public String getModifyDate() {
		return ModifyDate;
	}


	public void setModifyDate(String modifyDate) {
		ModifyDate = modifyDate;
	}


	public String getDeleteBy() {
		return DeleteBy;
	}


	public void setDeleteBy(String deleteBy) {
		DeleteBy = deleteBy;
	}


	public String getEnable() {
		return Enable;
	}


	public void setEnable(String enable) {
		Enable = enable;
	}


	/**
	 * Takes a JSONArray that is already parsed, unlike the String-taking parsers of the order
	 * beans. getJSONObject throws JSONException if any element is not an object, which aborts the
	 * whole list, and an empty array gives an empty list.
	 */
	public final static List<PayToPost> parseArrayJson(JSONArray array)
	throws JSONException {
		List<PayToPost> entityList = new ArrayList<PayToPost>();
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject obj = array.getJSONObject(i);
			entityList.add(parseJson(obj));
		}
		return entityList;
	}

	/**
	 * 解析商家配送方式
	 */
	public final static PayToPost parseJson(JSONObject obj) {
		// One new bean per element; only the four keys below are read.
		PayToPost entity = new PayToPost();
		// The only read that goes through getInt; the other three keys use getString.
		entity.setDispatchWay(JSONUtil.getInt(obj, "DispatchWay"));
		entity.setCompanyname(JSONUtil.getString(obj, "Companyname"));
		entity.setIsCOD(JSONUtil.getString(obj, "IsCOD"));
		entity.setRemark(JSONUtil.getString(obj, "Remark"));
 		// Fields not read above, such as the area names, the charge and the audit fields, come
 		// back null.
 		return entity;
	}

}
