/*
 * Holds one shopping-cart line as a Serializable bean whose values are almost all Strings, set and
 * read through plain accessors that store and return them unchanged. The one exception is getNum,
 * which reads a missing count as "0". Nothing here parses, validates or links fields to each
 * other, so numeric-looking values such as prices, stock or weight stay text, and any arithmetic
 * on them is up to the caller. Fields start as null, and ViewType as 0, until a setter runs.
 */
package com.ralririo.view.entity;

import android.text.TextUtils;

import com.ralririo.view.bean.ManLiJian;

import java.io.Serializable;

public class ShoppingCartEntity implements Serializable {

    private String Id;

    private String Channel;

    private String Activity;

    private String ActivityId;

    private String SkuId;

    /**
     * May hold null or an empty string; getNum hides both as "0" while the field itself keeps what
     * was set.
     */
    private String Num;

    private String Name;

    private String BrandId;

    private String ActivityPromotion;

    private String Weight;

    private String TeJia;

    private String TypeId;

    private String SongJiFen;

    private String CouponId;

    private String PricesCoupon;

    private String JiaPrices;

    /**
     * Prices, coupon prices and box prices are kept as the text given to the setters; no rounding,
     * currency handling or parsing happens in this class.
     */
    private String Prices;

    private String BoxPrice;

    private String PricesJian;

    private String ImageSrc;

    private String SkuSrc;

    private String IsValid;

    /**
     * Stock, like the quantity fields around it, is text, so comparing it with Num means parsing
     * both.
     */
    private String NowStock;

    private String Expand;

    private String GoodsId;

    private String ProductCode;

    private String BusinessId;

    private String BusinessName;

    private String DanpingSku;

    private String A;

    private String B;

    /**
     * Kept as a String rather than a boolean, so whatever marks a line as checked is a text value
     * chosen by whoever calls setIsCheck.
     */
    private String IsCheck;

    private String NumsInBox;

    private String Packing;

    private String PackingName;

    private String Amount;

    private String NumUnit;

    private String MinQuantity;

    private String BoxRule;

    /**
     * A primitive int, so an entity that never had setViewType called reports 0 rather than null.
     */
    private int ViewType;
    /**
     * Serializing this entity also serializes the referenced ManLiJian, so its runtime class must
     * implement Serializable or writing the object throws NotSerializableException; a null
     * reference is written without trouble.
     */
    private ManLiJian manLiJian;

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return this.Id;
    }

    public void setChannel(String Channel) {
        this.Channel = Channel;
    }

    public String getChannel() {
        return this.Channel;
    }

    public void setActivity(String Activity) {
        this.Activity = Activity;
    }

    public String getActivity() {
        return this.Activity;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public String getActivityId() {
        return this.ActivityId;
    }

    public void setSkuId(String SkuId) {
        this.SkuId = SkuId;
    }

    public String getSkuId() {
        return this.SkuId;
    }

    /**
     * Stores the value as given with no check; an empty string stored here is later read back as
     * "0".
     */
    public void setNum(String Num) {
        this.Num = Num;
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so null and "" give "0", "3" gives
     * "3", and a single space " " is returned unchanged.
     */
    public String getNum() {
        return TextUtils.isEmpty(Num) ? "0" : Num;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return this.Name;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandId() {
        return this.BrandId;
    }

    public void setActivityPromotion(String ActivityPromotion) {
        this.ActivityPromotion = ActivityPromotion;
    }

    public String getActivityPromotion() {
        return this.ActivityPromotion;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getWeight() {
        return this.Weight;
    }

    public void setTeJia(String TeJia) {
        this.TeJia = TeJia;
    }

    public String getTeJia() {
        return this.TeJia;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeId() {
        return this.TypeId;
    }

    public void setSongJiFen(String SongJiFen) {
        this.SongJiFen = SongJiFen;
    }

    public String getSongJiFen() {
        return this.SongJiFen;
    }

    public void setCouponId(String CouponId) {
        this.CouponId = CouponId;
    }

    public String getCouponId() {
        return this.CouponId;
    }

    public void setPricesCoupon(String PricesCoupon) {
        this.PricesCoupon = PricesCoupon;
    }

    public String getPricesCoupon() {
        return this.PricesCoupon;
    }

    public void setJiaPrices(String JiaPrices) {
        this.JiaPrices = JiaPrices;
    }

    public String getJiaPrices() {
        return this.JiaPrices;
    }

    public void setPrices(String Prices) {
        this.Prices = Prices;
    }

    public String getPrices() {
        return this.Prices;
    }

    public void setBoxPrice(String BoxPrice) {
        this.BoxPrice = BoxPrice;
    }

    public String getBoxPrice() {
        return this.BoxPrice;
    }

    public void setPricesJian(String PricesJian) {
        this.PricesJian = PricesJian;
    }

    public String getPricesJian() {
        return this.PricesJian;
    }

    public void setImageSrc(String ImageSrc) {
        this.ImageSrc = ImageSrc;
    }

    public String getImageSrc() {
        return this.ImageSrc;
    }

    public void setSkuSrc(String SkuSrc) {
        this.SkuSrc = SkuSrc;
    }

    public String getSkuSrc() {
        return this.SkuSrc;
    }

    public void setIsValid(String IsValid) {
        this.IsValid = IsValid;
    }

    public String getIsValid() {
        return this.IsValid;
    }

    public void setNowStock(String NowStock) {
        this.NowStock = NowStock;
    }

    public String getNowStock() {
        return this.NowStock;
    }

    public void setExpand(String Expand) {
        this.Expand = Expand;
    }

    public String getExpand() {
        return this.Expand;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsId() {
        return this.GoodsId;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductCode() {
        return this.ProductCode;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getBusinessId() {
        return this.BusinessId;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }

    public String getBusinessName() {
        return this.BusinessName;
    }

    public void setDanpingSku(String DanpingSku) {
        this.DanpingSku = DanpingSku;
    }

    public String getDanpingSku() {
        return this.DanpingSku;
    }

    public void setA(String A) {
        this.A = A;
    }

    public String getA() {
        return this.A;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getB() {
        return this.B;
    }

    public void setIsCheck(String IsCheck) {
        this.IsCheck = IsCheck;
    }

    public String getIsCheck() {
        return this.IsCheck;
    }

    public void setNumsInBox(String NumsInBox) {
        this.NumsInBox = NumsInBox;
    }

    public String getNumsInBox() {
        return this.NumsInBox;
    }

    public void setPacking(String Packing) {
        this.Packing = Packing;
    }

    public String getPacking() {
        return this.Packing;
    }

    public void setPackingName(String PackingName) {
        this.PackingName = PackingName;
    }

    public String getPackingName() {
        return this.PackingName;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getAmount() {
        return this.Amount;
    }

    public void setNumUnit(String NumUnit) {
        this.NumUnit = NumUnit;
    }

    public String getNumUnit() {
        return this.NumUnit;
    }

    public void setMinQuantity(String MinQuantity) {
        this.MinQuantity = MinQuantity;
    }

    /**
     * Returned as set, with no default, so it is null when the setter was never called, unlike
     * getNum.
     */
    public String getMinQuantity() {
        return this.MinQuantity;
    }

    public void setBoxRule(String BoxRule) {
        this.BoxRule = BoxRule;
    }

    public String getBoxRule() {
        return this.BoxRule;
    }

    public int getViewType() {
        return ViewType;
    }

    /**
     * The parameter is lower-case, so the bare name ViewType on the left refers to the field and
     * no this qualifier is needed.
     */
    public void setViewType(int viewType) {
        ViewType = viewType;
    }

    public ManLiJian getManLiJian() {
        return manLiJian;
    }

    /**
     * Stores the reference itself, so later changes to the same ManLiJian object are seen through
     * getManLiJian.
     */
    public void setManLiJian(ManLiJian manLiJian) {
        this.manLiJian = manLiJian;
    }
}
