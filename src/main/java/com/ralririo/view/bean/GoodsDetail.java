/*
 * Holds one product's detail as strings, two ints and an image list, filled from a JSON object by
 * the static parseJson and read back through plain getters and setters. parseJson builds a fresh
 * instance and copies most keys one to one through JSONUtil. It derives three values: the image
 * list from the ImgList array, ProAttachedSpecList kept as JSON text, and guige picked out of that
 * text. The favourite flag comes from the caller rather than from the JSON. Fields such as
 * BrandId, BigTypeId, Type_ID, EndTime and ProductStatus are set only through their setters, since
 * parseJson never fills them.
 */
package com.ralririo.view.bean;

import com.ralririo.view.AppException;
import com.ralririo.view.common.JSONUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so every field's value must serialize as well; parseJson stores an ArrayList in
 * ImgList, which does.
 */
public final class GoodsDetail implements Serializable {

	
	/**
	 * Fixed stream identifier: objects written by Java serialization read back only while this
	 * value stays the same, so changing it makes earlier serialized copies fail to load.
	 */
	private static final long serialVersionUID = -7060210544600464481L;

	public String getTimeSpan() {
		return timeSpan;
	}

	public void setTimeSpan(String timeSpan) {
		this.timeSpan = timeSpan;
	}

	public String getSecKillPrice() {
		return SecKillPrice;
	}

	public void setSecKillPrice(String secKillPrice) {
		SecKillPrice = secKillPrice;
	}

	public String getRestrictedNumber() {
		return RestrictedNumber;
	}

	public void setRestrictedNumber(String restrictedNumber) {
		RestrictedNumber = restrictedNumber;
	}
	/**
	 * TimeSpan, SecKillPrice and RestrictedNumber are copied as strings; timeSpan is filled from
	 * the key "TimeSpan", which is capitalised differently from the field.
	 */
	private String timeSpan;
	private String SecKillPrice;
	private String RestrictedNumber;
	// 活动Id
	private String ActivityId;
	// 满立减
	private String ManLiJian;
	// 满立送
	private String ManLiSong;
	// 是否包邮
	private String BaoYou;
	// 积分
	private String ProductSorce;

	// 晒单数
	private String AskCount;
	// 详情图片集合
	private List<String> ImgList;
	/**
	 * Status and IsSouChang are copied from keys of the same names in parseJson; IsSouChang is
	 * separate from IsFavorite, which the caller supplies.
	 */
	private String Status;
	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getIsSouChang() {
		return IsSouChang;
	}

	public void setIsSouChang(String isSouChang) {
		IsSouChang = isSouChang;
	}

	private String IsSouChang;
	/**
	 * Returns the list reference itself, so a caller that adds to it changes this bean; after
	 * parseJson it is an empty list rather than null when the JSON has no usable images.
	 */
	public List<String> getImgList() {
		return ImgList;
	}

	public void setImgList(List<String> imgList) {
		ImgList = imgList;
	}


	// 产品商家规格
	private String ProAttachedSpecList;

	// 描述
	private String Bewrite;
	// 规格
	private String guige;
	/**
	 * 是否被收藏
	 */
	private String IsFavorite;

	public String getBewrite() {
		return Bewrite;
	}

	public void setBewrite(String bewrite) {
		Bewrite = bewrite;
	}

	public String getIsFavorite() {
		return IsFavorite;
	}

	public void setIsFavorite(String isFavorite) {
		IsFavorite = isFavorite;
	}

	/**
	 * guige is derived rather than read from its own key: parseJson copies the
	 * ProAttachedSpecValue of the spec entry whose name is "规格", and it stays null when no entry
	 * matches.
	 */
	public String getGuige() {
		return guige;
	}

	public void setGuige(String guige) {
		this.guige = guige;
	}

	/**
	 * Holds the spec array as JSON text, "[]" when the source had none; a caller must parse it
	 * again to read entries, as parseJson does to fill guige.
	 */
	public String getProAttachedSpecList() {
		return ProAttachedSpecList;
	}

	public void setProAttachedSpecList(String proAttachedSpecList) {
		ProAttachedSpecList = proAttachedSpecList;
	}

	public String getNetContent() {
		return NetContent;
	}

	public void setNetContent(String netContent) {
		NetContent = netContent;
	}

	public String getTalkCount() {
		return TalkCount;
	}

	public void setTalkCount(String talkCount) {
		TalkCount = talkCount;
	}

	// 净含量
	private String NetContent;

	public String getType_ID() {
		return Type_ID;
	}

	public void setType_ID(String type_ID) {
		Type_ID = type_ID;
	}

	private String Type_ID;
	//咨询数
	private String TalkCount;

	public String getActivityId() {
		return ActivityId;
	}

	public void setActivityId(String activityId) {
		ActivityId = activityId;
	}

	public String getManLiJian() {
		return ManLiJian;
	}

	public void setManLiJian(String manLiJian) {
		ManLiJian = manLiJian;
	}

	public String getManLiSong() {
		return ManLiSong;
	}

	public void setManLiSong(String manLiSong) {
		ManLiSong = manLiSong;
	}

	public String getBaoYou() {
		return BaoYou;
	}

	public void setBaoYou(String baoYou) {
		BaoYou = baoYou;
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

	private String ProductPhoto;

	public String getProductPhoto() {
		return ProductPhoto;
	}

	public void setProductPhoto(String productPhoto) {
		ProductPhoto = productPhoto;
	}

	private String SmallSecond;

	public String getSmallSecond() {
		return SmallSecond;
	}

	public void setSmallSecond(String smallSecond) {
		SmallSecond = smallSecond;
	}

	// 结束时间
	private String EndTime;

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	// 描述
	private String ProductDesc;

	public String getProductDesc() {
		return ProductDesc;
	}

	public void setProductDesc(String productDesc) {
		ProductDesc = productDesc;
	}

	// 上市商品

	private String ProductStatus;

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

	// 地址
	private String ProductUrl;

	public String getIsHighValue() {
		return IsHighValue;
	}

	public void setIsHighValue(String isHighValue) {
		IsHighValue = isHighValue;
	}

	private String IsHighValue;

	// 是否打包成箱
	private String IsPackage;

	public String getIsPackage() {
		return IsPackage;
	}

	public void setIsPackage(String isPackage) {
		IsPackage = isPackage;
	}

	// id
	private String ProductId;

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

	/**
	 * Stock count, filled by parseJson from the JSON key "Store" rather than "InStock".
	 */
	public int getInStock() {
		return InStock;
	}

	public void setInStock(int inStock) {
		InStock = inStock;
	}

	// 编码
	private String ProductCode;

	// 名称
	private String ProductName;

	public String getProductSubName() {
		return ProductSubName;
	}

	public void setProductSubName(String productSubName) {
		ProductSubName = productSubName;
	}

	// 副名称
	private String ProductSubName;

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	/**
	 * BrandId and BrandID are two separate fields; parseJson fills only BrandID from the "BrandID"
	 * key, so getBrandId returns whatever a setter put there.
	 */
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

	private String BrandId;
	private String BigTypeId;

	public String getBrandID() {
		return BrandID;
	}

	public void setBrandID(String brandID) {
		BrandID = brandID;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	private String BrandID;

	private String BrandName;

	private String ProductCataID;

	private String ProductCataName;

	public String getProductCataID() {
		return ProductCataID;
	}

	public void setProductCataID(String productCataID) {
		ProductCataID = productCataID;
	}

	public String getProductCataName() {
		return ProductCataName;
	}

	public void setProductCataName(String productCataName) {
		ProductCataName = productCataName;
	}

	/**
	 * ProductSalePrice is filled from the "MarkPrice" key through JSONUtil.getMoney, while
	 * ProductVipPrice comes from "Price" through plain getString, so any formatting getMoney
	 * applies affects only the sale price.
	 */
	public void setProductSalePrice(String productSalePrice) {
		ProductSalePrice = productSalePrice;
	}

	public void setProductVipPrice(String productVipPrice) {
		ProductVipPrice = productVipPrice;
	}

	// 市场价
	private String ProductSalePrice;
	// 会员价
	private String ProductVipPrice;
	
	// 参考价格
	public String getProductSalePrice() {
		return ProductSalePrice;
	}

	// 价格
	public String getProductVipPrice() {
		return ProductVipPrice;
	}
	
	private int InStock;

	/**
	 * Int value read from the "Tejia" key with JSONUtil.getInt, unlike most fields, which stay
	 * strings.
	 */
	public int getTejia() {
		return Tejia;
	}

	public void setTejia(int tejia) {
		Tejia = tejia;
	}

	private int Tejia;
	//商品ID
	private String ProductItemID;

	public String getProductItemID() {
		return ProductItemID;
	}

	public void setProductItemID(String productItemID) {
		ProductItemID = productItemID;
	}

	//商家Id
	private String BusinessId;

	/**
	 * IsPeiSongRange, DeliveryTime, DeliveryTime_Arrives and ToStorePick are strings copied from
	 * identically named keys; no conversion to boolean or time happens in this class.
	 */
	private String IsPeiSongRange;

	public String getIsPeiSongRange() {
		return IsPeiSongRange;
	}

	public void setIsPeiSongRange(String isPeiSongRange) {
		IsPeiSongRange = isPeiSongRange;
	}

	public String getDeliveryTime_Arrives() {
		return DeliveryTime_Arrives;
	}

	public void setDeliveryTime_Arrives(String deliveryTime_Arrives) {
		DeliveryTime_Arrives = deliveryTime_Arrives;
	}

	public String getToStorePick() {
		return ToStorePick;
	}

	public void setToStorePick(String toStorePick) {
		ToStorePick = toStorePick;
	}
	
	private String ToStorePick;
	/**
	 * 满X元顾客给与支付运费
	 */
	private String ManPostage;
	/**
	 * 顾客给与支付运费
	 */
	private String Freight;

	public String getManPostage() {
		return ManPostage;
	}

	public void setManPostage(String manPostage) {
		ManPostage = manPostage;
	}

	public String getFreight() {
		return Freight;
	}

	public void setFreight(String freight) {
		Freight = freight;
	}

	private String BusinessName;


	public String getBusinessName() {
		return BusinessName;
	}

	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}

	private String DeliveryTime_Arrives;
	public String getDeliveryTime() {
		return DeliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		DeliveryTime = deliveryTime;
	}

	private String DeliveryTime;

	// 打包售后
	private String ProductPackShouHou;
	/**
	 * 别名
	 */
	private String AnotherName;
	public String getAnotherName() {
		return AnotherName;
	}

	public void setAnotherName(String anotherName) {
		AnotherName = anotherName;
	}

	public String getProductWapUrl() {
		return ProductWapUrl;
	}

	public void setProductWapUrl(String productWapUrl) {
		ProductWapUrl = productWapUrl;
	}

	private String ProductWapUrl;

	public String getBusinessId() {
		return BusinessId;
	}

	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	/**
	 * Holds the promotionList object as JSON text produced by toString, so a reader must parse it
	 * to reach its entries.
	 */
	public String getPromotionList() {
		return promotionList;
	}

	public void setPromotionList(String promotionList) {
		this.promotionList = promotionList;
	}

	private String promotionList;

	private String GoodsId;

	public String getProductPackShouHou() {
		return ProductPackShouHou;
	}

	public void setProductPackShouHou(String productPackShouHou) {
		ProductPackShouHou = productPackShouHou;
	}

	/**
	 * 解析JSON
	 */
	public static GoodsDetail parseJson(JSONObject subItem, String IsFavorite) {
		// Fields are filled in a set order, but only guige depends on an earlier step: it must run
		// after ProAttachedSpecList is set, because it re-parses that stored text.
		GoodsDetail goodsDetail = new GoodsDetail();
		// The favourite flag is taken from the argument, not from subItem.
		goodsDetail.setIsFavorite(IsFavorite);
		// A new list is always attached, so getImgList returns an empty list rather than null when
		// ImgList is missing or every element fails to read.
		List<String> ImgList = new ArrayList<String>();
		JSONArray ImgListJsonArray = JSONUtil.getJSONArray(subItem, "ImgList");
		
		if (ImgListJsonArray != null) {
			int count = ImgListJsonArray.length();

			// Each element is read as a string on its own; an element whose read throws
			// JSONException is left out, and the remaining entries keep their order.
			for (int i = 0; i < count; i++) {
				String imgUrl;
				try {
					imgUrl = ImgListJsonArray.getString(i);
					ImgList.add(imgUrl);
				} catch (JSONException e) {

					new AppException((byte) 8, 0, e);
				}
			}
		}
		goodsDetail.setImgList(ImgList);
		goodsDetail.setBewrite(JSONUtil.getString(subItem, "Bewrite"));
		goodsDetail.setProductName(JSONUtil.getString(subItem, "ProductName"));
		// MarkPrice goes through getMoney while Price below goes through getString, so the two
		// prices may not share one text format.
		goodsDetail.setProductSalePrice(JSONUtil
				.getMoney(subItem, "MarkPrice"));
		goodsDetail.setProductVipPrice(JSONUtil.getString(subItem, "Price"));
		
		{
			goodsDetail.setProductCode(JSONUtil.getString(subItem, "ProductCode"));
			goodsDetail.setGoodsId(JSONUtil.getString(subItem, "GoodsId"));
			goodsDetail.setProductId(JSONUtil.getString(subItem, "ProductId"));
			goodsDetail.setProductItemID(JSONUtil.getString(subItem,
					"ProductItemID"));
			goodsDetail.setBrandID(JSONUtil.getString(subItem, "BrandID"));
			goodsDetail.setBrandName(JSONUtil.getString(subItem, "BrandName"));
			goodsDetail.setTalkCount(JSONUtil.getString(subItem, "TalkCount"));

			goodsDetail.setAskCount(JSONUtil.getString(subItem, "AskCount"));
			goodsDetail.setProductSorce(JSONUtil.getString(subItem,
					"ProductSorce"));
			goodsDetail.setBusinessId(JSONUtil.getString(subItem, "BusinessId"));
			goodsDetail
					.setSmallSecond(JSONUtil.getString(subItem, "SmallSecond"));

			goodsDetail.setManLiJian(JSONUtil.getString(subItem, "ManLiJian"));
			goodsDetail.setManLiSong(JSONUtil.getString(subItem, "ManLiSong"));
			goodsDetail.setBaoYou(JSONUtil.getString(subItem, "BaoYou"));

			goodsDetail
					.setIsPackage(JSONUtil.getString(subItem, "IsPackage"));
			goodsDetail.setProductPackShouHou(JSONUtil.getString(subItem, "ProductPackShouHou"));

			// A missing spec array becomes the text "[]", so the re-parse below gets valid JSON
			// and yields zero entries; a present array is stored as its toString text.
			if (JSONUtil.getJSONArray(subItem, "ProAttachedSpecList") == null) {
				goodsDetail.setProAttachedSpecList("[]");
			} else {
				goodsDetail.setProAttachedSpecList(JSONUtil.getJSONArray(
						subItem, "ProAttachedSpecList").toString());
			}

			// 从附加规格中取出"规格"的值
			try {
				// Re-parsing the stored text means guige is always taken from the same string that
				// getProAttachedSpecList returns.
				JSONArray ProAttachedSpecListJson = new JSONArray(
						goodsDetail.getProAttachedSpecList());
				if (ProAttachedSpecListJson != null) {
					int length = ProAttachedSpecListJson.length();
					// For [{"ProAttachedSpecName":"规格","ProAttachedSpecValue":"500g"},
					// {"ProAttachedSpecName":"x","ProAttachedSpecValue":"y"}] the loop sets guige
					// to "500g" and skips the second entry; if several entries match, each
					// overwrites guige, so the last one wins.
					for (int i = 0; i < length; i++) {
						try {
							// An element that is not an object throws here; the exception is only
							// printed and the loop moves to the next index.
							JSONObject ProAttachedSpecListJsonSub = ProAttachedSpecListJson
									.getJSONObject(i);
							if ("规格".equals(JSONUtil.getString(
									ProAttachedSpecListJsonSub,
									"ProAttachedSpecName"))) {
								goodsDetail.setGuige(JSONUtil.getString(
										ProAttachedSpecListJsonSub,
										"ProAttachedSpecValue"));
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (JSONException e) {
				// A failure to parse the stored text leaves guige unset, and parsing of the
				// remaining fields still continues.
				e.printStackTrace();
			}
			goodsDetail.setStatus(JSONUtil.getString(subItem, "Status"));
			goodsDetail.setIsSouChang(JSONUtil.getString(subItem, "IsSouChang"));
		}

		goodsDetail.setProductPhoto(JSONUtil.getString(subItem, "ProductPhoto"));
		goodsDetail.setActivityId(JSONUtil.getString(subItem, "ActivityId"));
		goodsDetail.setProductWapUrl(JSONUtil.getString(subItem,"ProductWapUrl"));
		goodsDetail.setAnotherName(JSONUtil.getString(subItem, "AnotherName"));
		// InStock and Tejia are ints read with JSONUtil.getInt; the stock value comes from the key
		// "Store".
		goodsDetail.setInStock(JSONUtil.getInt(subItem, "Store"));
		goodsDetail.setTejia(JSONUtil.getInt(subItem, "Tejia"));
		goodsDetail.setIsPeiSongRange(JSONUtil.getString(subItem, "IsPeiSongRange"));
		goodsDetail.setDeliveryTime(JSONUtil.getString(subItem, "DeliveryTime"));
		goodsDetail.setDeliveryTime_Arrives(JSONUtil.getString(subItem, "DeliveryTime_Arrives"));
		goodsDetail.setToStorePick(JSONUtil.getString(subItem, "ToStorePick"));
		goodsDetail.setManPostage(JSONUtil.getString(subItem, "ManPostage"));
		goodsDetail.setFreight(JSONUtil.getString(subItem, "Freight"));
		goodsDetail.setBusinessName(JSONUtil.getString(subItem, "BusinessName"));
		goodsDetail.setProductSubName(JSONUtil.getString(subItem, "ProductSubName"));
		goodsDetail.setNetContent(JSONUtil.getString(subItem, "NetContent"));
		goodsDetail.setTimeSpan(JSONUtil.getString(subItem, "TimeSpan"));
		goodsDetail.setSecKillPrice(JSONUtil.getString(subItem, "SecKillPrice"));
		goodsDetail.setRestrictedNumber(JSONUtil.getString(subItem, "RestrictedNumber"));
		// promotionList is kept as the text of the JSON object rather than as a parsed object.
		goodsDetail.setPromotionList(JSONUtil.getJSONObject(subItem, "promotionList").toString());
		return goodsDetail;
	}

	
}
