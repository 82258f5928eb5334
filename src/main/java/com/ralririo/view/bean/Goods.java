/*
 * Describes one product listing, copied from a JSON object into mostly string fields. parseJson
 * creates a new instance and fills all nineteen fields through the setters, reading each value
 * with JSONUtil helpers instead of calling the JSONObject getters directly. Several fields take
 * their value from a JSON key with a different name, so the field name is not a guide to the wire
 * format. The method declares no checked exception, so callers need no try/catch, and how an
 * absent or mistyped key is handled is decided entirely inside JSONUtil.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

public final class Goods  implements Serializable {
	/**
	 * The only numeric field, read with JSONUtil.getInt from the key GoodsId, not Product_Id.
	 */
	private int Product_Id;	 	
	private String Product_Code;					//零件代码
	private String Product_Name;					//零件名称
	private String BusinessName;					//商家名称
	/**
	 * Read from the key MarkPrice, and paired with Product_VipPrice, which comes from the key
	 * Price; both stay as strings.
	 */
	private String Product_SalePrice;				//零件市场价	
	private String Product_VipPrice;				//零件VIP价	
	/**
	 * Read from the key Pic.
	 */
	private String Img;						//零件图片							
	private String ProductScore;					//零件评分	
	private String CommentCount;					//评价条数
	/**
	 * This flag and the others down to Enable are stored as the raw strings the server sends;
	 * nothing here converts them to booleans, so callers must compare against the server's own
	 * values.
	 */
	private String IsManSong;
	private String IsManJian;
	private String IsBaoyou;
	private String Discount;
	private String IsKill;
	private String IsValid;
	private String Enable;
	private String BusinessId;//商家id
	private String PackingName;//包装用语
	/**
	 * The only field starting with a lowercase letter, yet it is read from the key IsAddCart, in
	 * the same capitalised style as the other flags.
	 */
	private String isAddCart;//是否添加购物车是，否
	
	public String getIsAddCart() {
		return isAddCart;
	}
	public void setIsAddCart(String isAddCart) {
		this.isAddCart = isAddCart;
	}
	public String getBusinessId() {
		return BusinessId;
	}
	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}
	public String getPackingName() {
		return PackingName;
	}
	public void setPackingName(String packingName) {
		PackingName = packingName;
	}
	
	public String getBusinessName() {
		return BusinessName;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	public int getProduct_Id() {
		return Product_Id;
	}
	public void setProduct_Id(int product_Id) {
		Product_Id = product_Id;
	}
	public String getProduct_Code() {
		return Product_Code;
	}
	public void setProduct_Code(String product_Code) {
		Product_Code = product_Code;
	}
	public String getProduct_Name() {
		return Product_Name;
	}
	public void setProduct_Name(String product_Name) {
		Product_Name = product_Name;
	}
	public String getProduct_SalePrice() {
		return Product_SalePrice;
	}
	public void setProduct_SalePrice(String product_SalePrice) {
		Product_SalePrice = product_SalePrice;
	}
	public String getProduct_VipPrice() {
		return Product_VipPrice;
	}
	public void setProduct_VipPrice(String product_VipPrice) {
		Product_VipPrice = product_VipPrice;
	}
	
	public String getImg() {
		return Img;
	}
	public void setImg(String Img) {
		this.Img = Img;
	}
	public String getProductScore() {
		return ProductScore;
	}
	public void setProductScore(String productScore) {
		ProductScore = productScore;
	}
	public String getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(String commentCount) {
		CommentCount = commentCount;
	}
	public String getIsManSong() {
		return IsManSong;
	}
	public void setIsManSong(String isManSong) {
		IsManSong = isManSong;
	}
	public String getIsManJian() {
		return IsManJian;
	}
	public void setIsManJian(String isManJian) {
		IsManJian = isManJian;
	}
	public String getIsBaoyou() {
		return IsBaoyou;
	}
	public void setIsBaoyou(String isBaoyou) {
		IsBaoyou = isBaoyou;
	}
	public String getDiscount() {
		return Discount;
	}
	public void setDiscount(String discount) {
		Discount = discount;
	}
	public String getIsKill() {
		return IsKill;
	}
	public void setIsKill(String isKill) {
		IsKill = isKill;
	}
	public String getIsValid() {
		return IsValid;
	}
	public void setIsValid(String isValid) {
		IsValid = isValid;
	}
	public String getEnable() {
		return Enable;
	}
	public void setEnable(String enable) {
		Enable = enable;
	}
	
	/**
	 * Returns a new Goods on every call, with nineteen setter calls that each read one key;
	 * changing a key name here changes which server field feeds the bean, while getters and
	 * setters keep their names.
	 */
	public static Goods parseJson(JSONObject json){
		Goods goods=new Goods();
		// getInt rather than getString, because Product_Id is an int; any conversion or default
		// for a non-numeric value happens inside JSONUtil.
		goods.setProduct_Id(JSONUtil.getInt(json, "GoodsId"));
		goods.setProduct_Code(JSONUtil.getString(json, "ProductCode"));
		goods.setProduct_Name(JSONUtil.getString(json, "ProductName"));
		goods.setBusinessName(JSONUtil.getString(json, "BusinessName"));
		// The market price comes from MarkPrice and the VIP price on the next line from Price, so
		// swapping these keys would swap the two displayed prices.
		goods.setProduct_SalePrice(JSONUtil.getString(json, "MarkPrice"));
		goods.setProduct_VipPrice(JSONUtil.getString(json, "Price"));
		goods.setImg(JSONUtil.getString(json, "Pic"));
		goods.setProductScore(JSONUtil.getString(json, "ProductScore"));
		goods.setCommentCount(JSONUtil.getString(json, "CommentCount"));
		goods.setIsManSong(JSONUtil.getString(json, "IsManSong"));
		goods.setIsManJian(JSONUtil.getString(json, "IsManJian"));
		goods.setIsBaoyou(JSONUtil.getString(json, "IsBaoyou"));
		goods.setDiscount(JSONUtil.getString(json, "Discount"));
		goods.setIsKill(JSONUtil.getString(json, "IsKill"));
		goods.setIsValid(JSONUtil.getString(json, "IsValid"));
		goods.setEnable(JSONUtil.getString(json, "Enable"));
		goods.setBusinessId(JSONUtil.getString(json, "BusinessId"));
		goods.setPackingName(JSONUtil.getString(json, "PackingName"));
		// Filled last; this key, like the others, is read through JSONUtil, so its absence does
		// not throw from this method itself.
		goods.setIsAddCart(JSONUtil.getString(json, "IsAddCart"));
		return goods; 
	}
}
