/*
 * Holds one product entry with price, stock, packing and store data as string properties. It is
 * filled from a single org.json object by parseJson, which copies each key through
 * JSONUtil.getString into the setter of the same name.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Final and Serializable, and all state is held in String fields, so values such as Stock and
 * MinQuantity need parsing before any arithmetic.
 */
public final class CollectionGoods implements Serializable {
    //价格
	String Price;
	/**
	 * Price is declared without private, so other classes in com.ralririo.view.bean can read or
	 * write it directly as well as through this pair.
	 */
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	private String BoxRule;
    public String getBoxRule() {
		return BoxRule;
	}
	public void setBoxRule(String boxRule) {
		BoxRule = boxRule;
	}
	private String Stock;
    public String getStock() {
		return Stock;
	}
	public void setStock(String stock) {
		Stock = stock;
	}
	
	private String ProductName;
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}

	private String MarkPrice;
	public String getMarkPrice() {
		return MarkPrice;
	}
	public void setMarkPrice(String markPrice) {
		MarkPrice = markPrice;
	}
	private String SmallPic;
	public String getSmallPic() {
		return SmallPic;
	}
	public void setSmallPic(String smallPic) {
		SmallPic = smallPic;
	}

	private String Packing ;
	public String getPacking() {
		return Packing;
	}
	public void setPacking(String packing) {
		Packing = packing;
	}
	private String PackingName ;
	public String getPackingName() {
		return PackingName;
	}
	public void setPackingName(String packingName) {
		PackingName = packingName;
	}
	private String MinQuantity;
	public String getMinQuantity() {
		return MinQuantity;
	}
	public void setMinQuantity(String minQuantity) {
		MinQuantity = minQuantity;
	}
	private String Id;

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	private String StoreId;
	public String getStoreId() {
		return StoreId;
	}
	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
	/// 产品Id。
	private String ProductId;
	public String getProductId() {
		return ProductId;
	}
	public void setProductId(String productId) {
		ProductId = productId;
	}

	// 添加时间。
	private String OptionTime;

	public String getOptionTime() {
		return OptionTime;
	}
	public void setOptionTime(String optionTime) {
		OptionTime = optionTime;
	}
	// 0-表示删除了就不显示了 1-可用。
	private String IsEnable;
    public String getIsEnable() {
		return IsEnable;
	}
	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}

	/**
	 * Declared after its accessors, which Java allows; moving the declaration changes nothing.
	 */
	private String Remark;
    
    /**
     * Builds a new bean per call and adds no defaults, so absent keys get whatever
     * JSONUtil.getString returns. The setters run in a different order from the field
     * declarations, which has no effect because each call writes its own field.
     */
    public static final CollectionGoods parseJson(JSONObject json){
        CollectionGoods bean=new CollectionGoods();
       	bean.setProductId(JSONUtil.getString(json, "ProductId"));
       	bean.setId(JSONUtil.getString(json, "Id"));
       	bean.setBoxRule(JSONUtil.getString(json, "BoxRule"));
       	bean.setStock(JSONUtil.getString(json, "Stock"));
       	bean.setProductName(JSONUtil.getString(json, "ProductName"));
       	bean.setMarkPrice(JSONUtil.getString(json, "MarkPrice"));
		// Price and MarkPrice are both kept as text and never compared; for example, a MarkPrice
		// of "20" with a Price of "25" is accepted as is.
		bean.setPrice(JSONUtil.getString(json, "Price"));		
       	bean.setSmallPic(JSONUtil.getString(json, "SmallPic"));
       	bean.setPacking(JSONUtil.getString(json, "Packing"));
       	bean.setPackingName(JSONUtil.getString(json, "PackingName"));
       	bean.setMinQuantity(JSONUtil.getString(json, "MinQuantity"));
       	bean.setStoreId(JSONUtil.getString(json, "StoreId"));
       	bean.setOptionTime(JSONUtil.getString(json, "OptionTime"));
       	bean.setIsEnable(JSONUtil.getString(json, "IsEnable"));
       	bean.setRemark(JSONUtil.getString(json, "Remark"));
        return bean;
    }
}
