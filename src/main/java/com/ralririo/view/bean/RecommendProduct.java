/*
 * Turns a server JSON object into a list of recommended products, one bean per element of its
 * LinkProductList array. parseJson walks the array in order and hands each element to parse, which
 * copies selected keys into a new instance through its setters; the result keeps the array's order
 * and length. Every product field is a String, including price and ids, so no numeric conversion
 * happens during parsing. Each key is read through JSONUtil.getString, so that helper decides what
 * an absent key turns into.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendProduct implements Serializable {
	private String GoodsId;
	private String ProductCode;
	private String ProductName;
	private String ProductVipPrice;
	private String ImgUrl;
	private String PackingName;
	private String TypeName;
	private String Type_Id;
	private String BigTypeName;
	private String BigType_Id;
	private String BrandNameCn;
	private String Brand_Id;
	private String BusinessName;
	private String RegulationBoxes;
	private String ProductItemID;
	
	public String getProductItemID() {
		return ProductItemID;
	}
	public void setProductItemID(String productItemID) {
		ProductItemID = productItemID;
	}
	public String getRegulationBoxes() {
		return RegulationBoxes;
	}
	public void setRegulationBoxes(String regulationBoxes) {
		RegulationBoxes = regulationBoxes;
	}
	public String getBrand_Id() {
		return Brand_Id;
	}
	public void setBrand_Id(String brand_Id) {
		Brand_Id = brand_Id;
	}
	public String getBrandNameCn() {
		return BrandNameCn;
	}
	public void setBrandNameCn(String brandNameCn) {
		BrandNameCn = brandNameCn;
	}
	public String getBigType_Id() {
		return BigType_Id;
	}
	public void setBigType_Id(String bigType_Id) {
		BigType_Id = bigType_Id;
	}
	public String getBigTypeName() {
		return BigTypeName;
	}
	public void setBigTypeName(String bigTypeName) {
		BigTypeName = bigTypeName;
	}
	public String getType_Id() {
		return Type_Id;
	}
	public void setType_Id(String type_Id) {
		Type_Id = type_Id;
	}
	public String getTypeName() {
		return TypeName;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public String getPackingName() {
		return PackingName;
	}
	public void setPackingName(String packingName) {
		PackingName = packingName;
	}
	public String getGoodsId() {
		return GoodsId;
	}
	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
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
	public String getProductVipPrice() {
		return ProductVipPrice;
	}
	public void setProductVipPrice(String productVipPrice) {
		ProductVipPrice = productVipPrice;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	/**
	 * 商品JSON解析
	 */
	public static List<RecommendProduct> parseJson(JSONObject jsonobj) throws JSONException{
		List<RecommendProduct> listRecommend = new ArrayList<RecommendProduct>();
		// getJSONArray throws JSONException when LinkProductList is missing or not an array, so
		// the whole call fails instead of returning an empty list; an empty array yields an empty
		// list.
		JSONArray array = jsonobj.getJSONArray("LinkProductList");
		int length = array.length();
		JSONObject object = null;
		for(int i=0;i<length;i++){
			// An element that is not an object makes getJSONObject throw, which aborts the loop
			// and discards products already parsed.
			object = array.getJSONObject(i);
			RecommendProduct p = parse(object);
			listRecommend.add(p);
		}
		return listRecommend;
	}
	/**
	 * 商品解析
	 */
	public static RecommendProduct parse(JSONObject obj){
		RecommendProduct p = new RecommendProduct();
		// Some JSON keys differ from the field names: Pic fills ImgUrl and Price fills
		// ProductVipPrice, while the other keys match their fields.
		p.setImgUrl(JSONUtil.getString(obj, "Pic"));
		p.setProductCode(JSONUtil.getString(obj, "ProductCode"));
		p.setProductName(JSONUtil.getString(obj, "ProductName"));
		p.setProductVipPrice(JSONUtil.getString(obj, "Price"));
		p.setGoodsId(JSONUtil.getString(obj, "GoodsId"));
		p.setPackingName(JSONUtil.getString(obj, "PackingName"));
		p.setBusinessName(JSONUtil.getString(obj, "BusinessName"));
		p.setRegulationBoxes(JSONUtil.getString(obj, "RegulationBoxes"));
		p.setBrand_Id(JSONUtil.getString(obj, "Brand_Id"));
		p.setBrandNameCn(JSONUtil.getString(obj, "BrandNameCn"));
		p.setBigType_Id(JSONUtil.getString(obj, "BigType_Id"));
		// Only eleven keys are read above, so TypeName, Type_Id, BigTypeName and ProductItemID
		// stay null on a freshly parsed instance and must be set through their setters if needed.
		return p;
	}
	public String getBusinessName() {
		return BusinessName;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
}
