/*
 * Represents one cart line item and builds it from a JSON object. parseJson reads the name,
 * prices, image, brand, SKU, quantity, stock, type, activity, IDs, check state and business pair.
 * Every other field stays at its default and changes only through its setter: Channel,
 * ActivityPromotion, coupon, DanpingSku, Expand, weight, validity, SKU image, points, TeJia, the
 * two promotion flags and viewType. Extending MessageItem lets an item be passed where a
 * MessageItem is expected.
 */
package com.ralririo.view.bean;

import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.ui.holder.MessageItem;

import java.io.Serializable;

import org.json.JSONObject;

public final class CarGoods extends MessageItem implements Serializable {

	/** 商品名 */
	private String Name;

	/** 价格 */
	private Double Prices;

	/** WEB价格 */
	private String PricesJian;

	/** 加几分 */
	private String JiaPrices;

	/** 图片 */
	private String ImageSrc;

	/** 品牌 */
	private String BrandId;

	/** 货号 */
	private String SkuId;

	/** 购物车里的商品数量 */
	private Integer Num;

	/** 当前所售数量 */
	private String NowStock;

	/** 商品类型 */
	private String TypeId;

	/** 营销活动 */
	private String Activity;

	private String Channel;

	/** 活动ID */
	private String ActivityId;

	private String A;

	private String ActivityPromotion;

	private String B;

	/** 优惠券ID */
	private String CouponId;

	private String DanpingSku;

	private String Expand;

	/** 重量 */
	private String Weight;

	/** 是否有效 */
	private String IsValid;

	/** SKU图片 */
	private String SkuSrc;

	/** 赠送积分 */
	private String SongJiFen;

	private String Id;

	private String GoodsId;

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	/**
	 * IsCheck is read with JSONUtil.getInt, and it is 0 on an instance not filled by parseJson.
	 */
	private int IsCheck;

	public int getIsCheck() {
		return IsCheck;
	}

	public void setIsCheck(int isCheck) {
		IsCheck = isCheck;
	}

	private String BusinessId;
	private String BusinessName;

	public String getBusinessId() {
		return BusinessId;
	}

	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}

	public String getBusinessName() {
		return BusinessName;
	}

	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}

	/**
	 * Both promotion flags start false and parseJson never sets them, so only setManLiJian and
	 * setManSong change them.
	 */
	private boolean isManLiJian = false;
	private boolean isManSong = false;

	public boolean isManSong() {
		return isManSong;
	}

	public void setManSong(boolean isManSong) {
		this.isManSong = isManSong;
	}

	public String getNowStock() {
		return NowStock;
	}

	public void setNowStock(String nowStock) {
		NowStock = nowStock;
	}

	public String getChannel() {
		return Channel;
	}

	public void setChannel(String channel) {
		Channel = channel;
	}

	public String getActivityId() {
		return ActivityId;
	}

	public void setActivityId(String activityId) {
		ActivityId = activityId;
	}

	public String getA() {
		return A;
	}

	public void setA(String a) {
		A = a;
	}

	public String getB() {
		return B;
	}

	public void setB(String b) {
		B = b;
	}

	public Double getPrices() {
		return Prices;
	}

	public void setPrices(Double prices) {
		Prices = prices;
	}

	public String getSkuId() {
		return SkuId;
	}

	public void setSkuId(String skuId) {
		SkuId = skuId;
	}

	public String getCouponId() {
		return CouponId;
	}

	public void setCouponId(String couponId) {
		CouponId = couponId;
	}

	public String getDanpingSku() {
		return DanpingSku;
	}

	public void setDanpingSku(String danpingSku) {
		DanpingSku = danpingSku;
	}

	public String getActivityPromotion() {
		return ActivityPromotion;
	}

	public void setActivityPromotion(String activityPromotion) {
		ActivityPromotion = activityPromotion;
	}

	public String getTypeId() {
		return TypeId;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		Weight = weight;
	}

	public String getIsValid() {
		return IsValid;
	}

	public void setIsValid(String isValid) {
		IsValid = isValid;
	}

	public String getSkuSrc() {
		return SkuSrc;
	}

	public void setSkuSrc(String skuSrc) {
		SkuSrc = skuSrc;
	}

	public String getSongJiFen() {
		return SongJiFen;
	}

	public void setSongJiFen(String songJiFen) {
		SongJiFen = songJiFen;
	}

	/**
	 * Num and Prices are boxed types. On an instance not filled by parseJson they are null, and
	 * unboxing them to int or double throws NullPointerException.
	 */
	public Integer getNum() {
		return Num;
	}

	public void setNum(Integer num) {
		Num = num;
	}

	public String getImageSrc() {
		return ImageSrc;
	}

	public void setImageSrc(String imageSrc) {
		ImageSrc = imageSrc;
	}

	public String getPricesJian() {
		return PricesJian;
	}

	public void setPricesJian(String pricesJian) {
		PricesJian = pricesJian;
	}

	/**
	 * TeJia is declared below these accessors, which Java allows because fields resolve regardless
	 * of position. parseJson never sets it.
	 */
	public String getTeJia() {
		return TeJia;
	}

	public void setTeJia(String teJia) {
		TeJia = teJia;
	}

	/** 是否特价 */
	private String TeJia;

	public String getBrandId() {
		return BrandId;
	}

	public void setBrandId(String brandId) {
		BrandId = brandId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getActivity() {
		return Activity;
	}

	public void setActivity(String activity) {
		Activity = activity;
	}

	public String getJiaPrices() {
		return JiaPrices;
	}

	public void setJiaPrices(String jiaPrices) {
		JiaPrices = jiaPrices;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getExpand() {
		return Expand;
	}

	public void setExpand(String expand) {
		Expand = expand;
	}

	public boolean isManLiJian() {
		return isManLiJian;
	}

	public void setManLiJian(boolean isManLiJian) {
		this.isManLiJian = isManLiJian;
	}

	/**
	 * viewType is not read from JSON and starts at 0, so it changes only through setViewType.
	 */
	private int viewType;

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	/**
	 * 方法功能说明：解析JSON
	 * 
	 * @param json
	 * @return CarGoods
	 */
	public static CarGoods parseJson(JSONObject json) {
		// Each call makes a fresh item, and the setters are independent, so their order here has
		// no effect.
		CarGoods cartGoods = new CarGoods();

		// Name is the only value passed through StringUtils.unicodeDecode; every other string is
		// stored as received.
		String name = JSONUtil.getString(json, "Name");
		cartGoods.setName(StringUtils.unicodeDecode(name));
		// Prices is read as a number, while PricesJian and JiaPrices stay text, so any arithmetic
		// on those two must parse them first.
		cartGoods.setPrices(JSONUtil.getDouble(json, "Prices"));
		cartGoods.setPricesJian(JSONUtil.getString(json, "PricesJian"));
		cartGoods.setJiaPrices(JSONUtil.getString(json, "JiaPrices"));
		cartGoods.setImageSrc(JSONUtil.getString(json, "ImageSrc"));
		cartGoods.setBrandId(JSONUtil.getString(json, "BrandId"));

		cartGoods.setSkuId(JSONUtil.getString(json, "SkuId"));
		cartGoods.setNum(JSONUtil.getInt(json, "Num"));
		cartGoods.setNowStock(JSONUtil.getString(json, "NowStock"));

		cartGoods.setTypeId(JSONUtil.getString(json, "TypeId"));
		cartGoods.setActivity(JSONUtil.getString(json, "Activity"));
		cartGoods.setActivityId(JSONUtil.getString(json, "ActivityId"));
		cartGoods.setA(JSONUtil.getString(json, "A"));
		cartGoods.setB(JSONUtil.getString(json, "B"));
		// Id, GoodsId and SkuId each come from their own key and are stored separately. parseJson
		// does not check them against one another.
		cartGoods.setId(JSONUtil.getString(json, "Id"));
		cartGoods.setGoodsId(JSONUtil.getString(json, "GoodsId"));
		cartGoods.setIsCheck(JSONUtil.getInt(json, "IsCheck"));
		cartGoods.setBusinessName(JSONUtil.getString(json, "BusinessName"));
		// BusinessName and BusinessId are read separately. A payload carrying only one of them
		// leaves the other as whatever getString returns for a missing key.
		cartGoods.setBusinessId(JSONUtil.getString(json, "BusinessId"));
		return cartGoods;
	}

}
