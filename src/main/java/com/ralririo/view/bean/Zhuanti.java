/*
 * Holds one product record read from a JSON object, with every attribute kept as a String exactly
 * as the parser returns it. The static parsJson builds a fresh instance and copies each key into
 * the field of the same name through its setter; callers then read the values back through the
 * getters. No field is converted, checked or defaulted here, so numeric values such as prices and
 * counts must be parsed by whoever uses them.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Every field is a String, so default Java serialization covers the whole object without custom
 * write or read methods.
 */
public class Zhuanti implements Serializable {
	/**
	 * Field names mirror the JSON keys read in parsJson, including their upper-case first letter;
	 * talkCount is the one lower-case name, and its key is lower-case as well.
	 */
	private String ProductId;
	private String ProductCode;
	private String ProductName;
	private String BrandId;
	private String BigTypeId;
	/**
	 * Prices stay as text, so comparing or summing them needs a numeric parse first; plain string
	 * comparison would order "100" before "20".
	 */
	private String ProductSalePrice;
	private String ProductVipPrice;
	/**
	 * This and the other Is* fields hold whatever string the JSON carries; the class defines no
	 * mapping to true or false, so every caller must agree on the encoding with the source of the
	 * JSON.
	 */
	private String IsPackage;
	private String IsHighValue;
	private String ProductStatus;
	private String ProductUrl;
	private String ImgUrl;
	private String Status;
	private String IsValid;
	private String InStock;
	private String ImgList;
	private String EndTime;
	private String ProductDesc;
	private String ProductPhoto;
	private String ProductSpec;
	private String ProductCall;
	private String TypeId;
	private String talkCount;
	private String GoodTalk;
	private String IsManJian;
	private String IsManZeng;
	private String IsBaoYou;
	private String BrandCnName;
	private String Gongxiao;
	private String Guige;
	private String Chandi;
	private String SmallSecond;
	private String FullTypeId;
	private String PackStr;
	private String IsFavorite;
	private String ActivityId;
	private String ProductSorce;
	private String AskCount;
	/**
	 * parsJson reads no key for this field, so it stays null after parsing and gets a value only
	 * through setProAttachedSpecList.
	 */
	private String ProAttachedSpecList;

	public String getProAttachedSpecList() {
		return ProAttachedSpecList;
	}

	public void setProAttachedSpecList(String proAttachedSpecList) {
		ProAttachedSpecList = proAttachedSpecList;
	}

	public String getProductId() {
		return ProductId;
	}
	public void setProductId(String productId) {
		ProductId = productId;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getBrandId() {
		return BrandId;
	}
	public void setBrandId(String brandId) {
		BrandId = brandId;
	}
	public String getBigTypeId() {
		return BigTypeId;
	}
	public void setBigTypeId(String bigTypeId) {
		BigTypeId = bigTypeId;
	}
	public String getProductSalePrice() {
		return ProductSalePrice;
	}
	public void setProductSalePrice(String productSalePrice) {
		ProductSalePrice = productSalePrice;
	}
	public String getProductVipPrice() {
		return ProductVipPrice;
	}
	public void setProductVipPrice(String productVipPrice) {
		ProductVipPrice = productVipPrice;
	}
	public String getIsPackage() {
		return IsPackage;
	}
	public void setIsPackage(String isPackage) {
		IsPackage = isPackage;
	}
	public String getIsHighValue() {
		return IsHighValue;
	}
	public void setIsHighValue(String isHighValue) {
		IsHighValue = isHighValue;
	}
	public String getProductStatus() {
		return ProductStatus;
	}
	public void setProductStatus(String productStatus) {
		ProductStatus = productStatus;
	}
	public String getProductUrl() {
		return ProductUrl;
	}
	public void setProductUrl(String productUrl) {
		ProductUrl = productUrl;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getIsValid() {
		return IsValid;
	}
	public void setIsValid(String isValid) {
		IsValid = isValid;
	}
	public String getInStock() {
		return InStock;
	}
	public void setInStock(String inStock) {
		InStock = inStock;
	}
	public String getImgList() {
		return ImgList;
	}
	public void setImgList(String imgList) {
		ImgList = imgList;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getProductDesc() {
		return ProductDesc;
	}
	public void setProductDesc(String productDesc) {
		ProductDesc = productDesc;
	}
	public String getProductPhoto() {
		return ProductPhoto;
	}
	public void setProductPhoto(String productPhoto) {
		ProductPhoto = productPhoto;
	}
	public String getProductSpec() {
		return ProductSpec;
	}
	public void setProductSpec(String productSpec) {
		ProductSpec = productSpec;
	}
	public String getProductCall() {
		return ProductCall;
	}
	public void setProductCall(String productCall) {
		ProductCall = productCall;
	}
	public String getTypeId() {
		return TypeId;
	}
	public void setTypeId(String typeId) {
		TypeId = typeId;
	}
	public String getTalkCount() {
		return talkCount;
	}
	public void setTalkCount(String talkCount) {
		// this. is needed here because the parameter has exactly the field's name; in the other
		// setters the names differ in the case of the first letter, so a plain assignment already
		// reaches the field.
		this.talkCount = talkCount;
	}
	public String getGoodTalk() {
		return GoodTalk;
	}
	public void setGoodTalk(String goodTalk) {
		GoodTalk = goodTalk;
	}
	public String getIsManJian() {
		return IsManJian;
	}
	public void setIsManJian(String isManJian) {
		IsManJian = isManJian;
	}
	public String getIsManZeng() {
		return IsManZeng;
	}
	public void setIsManZeng(String isManZeng) {
		IsManZeng = isManZeng;
	}
	public String getIsBaoYou() {
		return IsBaoYou;
	}
	public void setIsBaoYou(String isBaoYou) {
		IsBaoYou = isBaoYou;
	}
	public String getBrandCnName() {
		return BrandCnName;
	}
	public void setBrandCnName(String brandCnName) {
		BrandCnName = brandCnName;
	}
	public String getGongxiao() {
		return Gongxiao;
	}
	public void setGongxiao(String gongxiao) {
		Gongxiao = gongxiao;
	}
	public String getGuige() {
		return Guige;
	}
	public void setGuige(String guige) {
		Guige = guige;
	}
	public String getChandi() {
		return Chandi;
	}
	public void setChandi(String chandi) {
		Chandi = chandi;
	}
	public String getSmallSecond() {
		return SmallSecond;
	}
	public void setSmallSecond(String smallSecond) {
		SmallSecond = smallSecond;
	}
	public String getFullTypeId() {
		return FullTypeId;
	}
	public void setFullTypeId(String fullTypeId) {
		FullTypeId = fullTypeId;
	}
	public String getPackStr() {
		return PackStr;
	}
	public void setPackStr(String packStr) {
		PackStr = packStr;
	}
	public String getIsFavorite() {
		return IsFavorite;
	}
	public void setIsFavorite(String isFavorite) {
		IsFavorite = isFavorite;
	}
	public String getActivityId() {
		return ActivityId;
	}
	public void setActivityId(String activityId) {
		ActivityId = activityId;
	}
	public String getProductSorce() {
		return ProductSorce;
	}
	public void setProductSorce(String productSorce) {
		ProductSorce = productSorce;
	}
	public String getAskCount() {
		return AskCount;
	}
	public void setAskCount(String askCount) {
		AskCount = askCount;
	}
	/**
	 * Creates a new instance and fills 38 of the 39 fields from jsonObj, each through
	 * JSONUtil.getString with the key spelled like the field; what a missing or null key yields is
	 * decided by JSONUtil, not here. The calls are independent of each other, so their order has
	 * no effect on the result.
	 */
	public static final Zhuanti parsJson(JSONObject jsonObj){
		Zhuanti zhuanti=new Zhuanti();
		// Each key literal must match the incoming JSON exactly; renaming a field or setter does
		// not change what is read, only editing the string does.
		zhuanti.setImgUrl(JSONUtil.getString(jsonObj,"ImgUrl" ));
		zhuanti.setProductId(JSONUtil.getString(jsonObj,"ProductId" ));
		zhuanti.setProductCode(JSONUtil.getString(jsonObj,"ProductCode" ));
		zhuanti.setProductName(JSONUtil.getString(jsonObj,"ProductName" ));
		zhuanti.setBrandId(JSONUtil.getString(jsonObj,"BrandId" ));
		zhuanti.setBigTypeId(JSONUtil.getString(jsonObj,"BigTypeId" ));
		zhuanti.setProductSalePrice(JSONUtil.getString(jsonObj,"ProductSalePrice" ));
		zhuanti.setProductVipPrice(JSONUtil.getString(jsonObj,"ProductVipPrice" ));
		zhuanti.setIsPackage(JSONUtil.getString(jsonObj,"IsPackage" ));
		zhuanti.setIsHighValue(JSONUtil.getString(jsonObj,"IsHighValue" ));
		zhuanti.setProductStatus(JSONUtil.getString(jsonObj,"ProductStatus" ));
		zhuanti.setProductUrl(JSONUtil.getString(jsonObj,"ProductUrl" ));
		zhuanti.setStatus(JSONUtil.getString(jsonObj,"Status" ));
		zhuanti.setIsValid(JSONUtil.getString(jsonObj,"IsValid" ));
		zhuanti.setInStock(JSONUtil.getString(jsonObj,"InStock" ));
		zhuanti.setImgList(JSONUtil.getString(jsonObj,"ImgList" ));
		zhuanti.setEndTime(JSONUtil.getString(jsonObj,"EndTime" ));
		zhuanti.setProductDesc(JSONUtil.getString(jsonObj,"ProductDesc" ));
		zhuanti.setProductPhoto(JSONUtil.getString(jsonObj,"ProductPhoto" ));
		zhuanti.setProductSpec(JSONUtil.getString(jsonObj,"ProductSpec" ));
		zhuanti.setProductCall(JSONUtil.getString(jsonObj,"ProductCall" ));
		zhuanti.setTypeId(JSONUtil.getString(jsonObj,"TypeId" ));
		// org.json keys are case-sensitive, so this lower-case key would not match an entry named
		// "TalkCount"; it must stay in step with the name used in the incoming JSON.
		zhuanti.setTalkCount(JSONUtil.getString(jsonObj,"talkCount" ));
		zhuanti.setGoodTalk(JSONUtil.getString(jsonObj,"GoodTalk" ));
		zhuanti.setIsManJian(JSONUtil.getString(jsonObj,"IsManJian" ));
		zhuanti.setIsManZeng(JSONUtil.getString(jsonObj,"IsManZeng" ));
		zhuanti.setIsBaoYou(JSONUtil.getString(jsonObj,"IsBaoYou" ));
		zhuanti.setBrandCnName(JSONUtil.getString(jsonObj,"BrandCnName" ));
		zhuanti.setGongxiao(JSONUtil.getString(jsonObj,"Gongxiao" ));
		zhuanti.setGuige(JSONUtil.getString(jsonObj,"Guige" ));
		zhuanti.setChandi(JSONUtil.getString(jsonObj,"Chandi" ));
		zhuanti.setSmallSecond(JSONUtil.getString(jsonObj,"SmallSecond" ));
		zhuanti.setFullTypeId(JSONUtil.getString(jsonObj,"FullTypeId" ));
		zhuanti.setPackStr(JSONUtil.getString(jsonObj,"PackStr" ));
		zhuanti.setIsFavorite(JSONUtil.getString(jsonObj,"IsFavorite" ));
		zhuanti.setActivityId(JSONUtil.getString(jsonObj,"ActivityId" ));
		zhuanti.setProductSorce(JSONUtil.getString(jsonObj,"ProductSorce" ));
		zhuanti.setAskCount(JSONUtil.getString(jsonObj,"AskCount" ));
		// Returns the fresh instance; a null jsonObj is passed straight to JSONUtil.getString,
		// since this method does no check of its own.
		return zhuanti;
	}
}
