/*
 * Holds a cached shopping cart and its checkout state as a plain Serializable bean: the user,
 * price totals, points, coupon, payment and delivery choices, the Invoice and the list of
 * ShoppingCartEntity items. There is no logic: each setter stores the reference it is given and
 * each getter returns it, so callers share the Invoice and the item list rather than copies. Most
 * amounts, counts and flags are Strings that stay null until set, so callers must parse them and
 * handle null. Serializing this object also writes the Invoice and each list element.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

public class CartCacheObject implements Serializable{
	/**
	 * 购物车缓存数据
	 */

	private String	UserId                		;//	string		用户ID
	private String	IsLocking                	;	//是否有锁定商品 0：没有 1：有
	private String	UserName                 	;//	string		用户名
	private String	UserAccount              	;//	string		UserAccount账号
	private String	FreeCoupon               	;//	string		TotalPrices优惠后总金额
	private String	FreeOriginal             	;//	string		FreeOriginal优惠前总金额
	private String	UserPoint                 ;//	DECIMAL		UserPoint积分
	private String	Free                	 	;//	DECIMAL		TotalPrices优惠金额
	private String	CouponId               	  ;//	string		 Id代金券ID
	/**
	 * An int, unlike the String coupon fields, so it reads 0 before any set call.
	 */
	private int CouponCardType;
	private String	UserType                	 	;//	string		套餐类
	private String	Address                 	  ;//	string		收货地址
	private String	CheckWay                 	  ;//	string		TotalPrices结算方式
	private String	CheckWaySub               	;	//	string		TotalPrices结算方式子项
	private String	TypeId                 	  ;//	string		TypeId配送方式
	private String	InterfaceId              	;	//	string		InterfaceId支付方式
	private String	TypeTime                 ;//	string		送货时间
	private String	Qudao                 	   ;//	string		渠道
	private String	GoodsCount                ;//	int			总数量
	private String	JiFen                     ;//	int			购物可得积分
	private String	SongJiFen                 ;//	int			赠送积分
	private String	CouponJiFen               ;//	Decimal		专享价购品可得积分
	private String	IsUseAccount             	;//	string		TotalPrices使用账户金额 1使用 0不使用
	private String	UseAccount              	 ;//	DECIMAL		TotalPrices使用账户金额数
	private String	AccountPrices           	 ;//	DECIMAL		基础购商品金额
	private String	CouponNo                 ;//	string		代金券编号
	private String	TotalPrices              	;//	DECIMAL		购物车总金额
	private String	PayPricesNoFree            ;//DECIMAL	未优惠支付金额TotalPrices
	private String	ManSkuPrices            	;//	DECIMAL		已加指定满减商品金额合计
	private String	Desc                   	  ;//	string		订单留言
	private String	Jiushui                 	  ;//	string		有无同时购买酒水 1有0没有
	private String	PayPricesFree             ;//	DECIMAL		实付金额TotalPrices(在优惠后购物车总金额的基础上计算)
	private String	JianPrices              	 ;//	DECIMAL		满减金额
	private String	JJPrices               	  ;//	DECIMAL		服务费（平台服务费）
	private String	CouponPrices             	;//	DECIMAL		代金券金额
	private String	Plat                 	   ;//	string		Plat单据属于平台
	private String	Tel                 	 	 ;//	string		联系电话
	/**
	 * An int while the other price fields are Strings, so it holds whole numbers only and defaults
	 * to 0 rather than null.
	 */
	private int	ShoudanPrices        	    ;	//	商品标签价
	
	private Invoice	Invoice                 	;//	Invoice		发票
	/**
	 * Kept as an int beside the String GoodsCount; it defaults to 0 and is not derived from
	 * CartCacheBaselist here.
	 */
	private int jiesuanProductCount;
	/**
	 * Cart items; null until setCartCacheBaselist is called.
	 */
	private List<ShoppingCartEntity> CartCacheBaselist;
	/**
	 * No setter checks for null or format; any String, including null, is accepted as given.
	 */
	public void setUserId(String UserId){
		this.UserId = UserId;
	}
	public String getUserId(){
		return this.UserId;
	}
	public void setIsLocking(String IsLocking){
		this.IsLocking = IsLocking;
	}
	public String getIsLocking(){
		return this.IsLocking;
	}
	public void setUserName(String UserName){
		this.UserName = UserName;
	}
	public String getUserName(){
		return this.UserName;
	}
	public void setUserAccount(String UserAccount){
		this.UserAccount = UserAccount;
	}
	public String getUserAccount(){
		return this.UserAccount;
	}
	/**
	 * FreeCoupon, FreeOriginal and Free are set independently and nothing here keeps them
	 * consistent, so callers set each one themselves.
	 */
	public void setFreeCoupon(String FreeCoupon){
		this.FreeCoupon = FreeCoupon;
	}
	public String getFreeCoupon(){
		return this.FreeCoupon;
	}
	public void setFreeOriginal(String FreeOriginal){
		this.FreeOriginal = FreeOriginal;
	}
	public String getFreeOriginal(){
		return this.FreeOriginal;
	}
	public void setUserPoint(String UserPoint){
		this.UserPoint = UserPoint;
	}
	public String getUserPoint(){
		return this.UserPoint;
	}
	public void setFree(String Free){
		this.Free = Free;
	}
	public String getFree(){
		return this.Free;
	}
	public void setCouponId(String CouponId){
		this.CouponId = CouponId;
	}
	public String getCouponId(){
		return this.CouponId;
	}
	public void setCouponCardType(int CouponCardType) {
		this.CouponCardType = CouponCardType;
	}
	public int getCouponCardType() {
		return CouponCardType;
	}
	public void setUserType(String UserType){
		this.UserType = UserType;
	}
	public String getUserType(){
		return this.UserType;
	}
	public void setAddress(String Address){
		this.Address = Address;
	}
	public String getAddress(){
		return this.Address;
	}
	public void setCheckWay(String CheckWay){
		this.CheckWay = CheckWay;
	}
	public String getCheckWay(){
		return this.CheckWay;
	}
	public void setCheckWaySub(String CheckWaySub){
		this.CheckWaySub = CheckWaySub;
	}
	public String getCheckWaySub(){
		return this.CheckWaySub;
	}
	public void setTypeId(String TypeId){
		this.TypeId = TypeId;
	}
	public String getTypeId(){
		return this.TypeId;
	}
	public void setInterfaceId(String InterfaceId){
		this.InterfaceId = InterfaceId;
	}
	public String getInterfaceId(){
		return this.InterfaceId;
	}
	public void setTypeTime(String TypeTime){
		this.TypeTime = TypeTime;
	}
	public String getTypeTime(){
		return this.TypeTime;
	}
	public void setQudao(String Qudao){
		this.Qudao = Qudao;
	}
	public String getQudao(){
		return this.Qudao;
	}
	
	/**
	 * Stores the caller's Invoice object itself, so later changes to it show through getInvoice.
	 */
	public void setInvoice(Invoice Invoice){
		this.Invoice = Invoice;
	}
	public Invoice getInvoice(){
		return this.Invoice;
	}
	public void setJiFen(String JiFen){
		this.JiFen = JiFen;
	}
	public String getJiFen(){
		return this.JiFen;
	}
	public void setSongJiFen(String SongJiFen){
		this.SongJiFen = SongJiFen;
	}
	public String getSongJiFen(){
		return this.SongJiFen;
	}
	public void setCouponJiFen(String CouponJiFen){
		this.CouponJiFen = CouponJiFen;
	}
	public String getCouponJiFen(){
		return this.CouponJiFen;
	}
	public void setAccountPrices(String AccountPrices){
		this.AccountPrices = AccountPrices;
	}
	public String getAccountPrices(){
		return this.AccountPrices;
	}
	public void setCouponNo(String CouponNo){
		this.CouponNo = CouponNo;
	}
	public String getCouponNo(){
		return this.CouponNo;
	}
	/**
	 * Stored unparsed: a value such as "12.50" stays a string, with no rounding or checking here.
	 */
	public void setTotalPrices(String TotalPrices){
		this.TotalPrices = TotalPrices;
	}
	public String getTotalPrices(){
		return this.TotalPrices;
	}
	public void setPayPricesNoFree(String PayPricesNoFree){
		this.PayPricesNoFree = PayPricesNoFree;
	}
	public String getPayPricesNoFree(){
		return this.PayPricesNoFree;
	}
	
	public void setManSkuPrices(String ManSkuPrices){
		this.ManSkuPrices = ManSkuPrices;
	}
	public String getManSkuPrices(){
		return this.ManSkuPrices;
	}
	public void setDesc(String Desc){
		this.Desc = Desc;
	}
	public String getDesc(){
		return this.Desc;
	}
	public void setJiushui(String Jiushui){
		this.Jiushui = Jiushui;
	}
	public String getJiushui(){
		return this.Jiushui;
	}
	public void setPayPricesFree(String PayPricesFree){
		this.PayPricesFree = PayPricesFree;
	}
	public String getPayPricesFree(){
		return this.PayPricesFree;
	}
	
	public void setJianPrices(String JianPrices){
		this.JianPrices = JianPrices;
	}
	public String getJianPrices(){
		return this.JianPrices;
	}
	public void setJJPrices(String JJPrices){
		this.JJPrices = JJPrices;
	}
	public String getJJPrices(){
		return this.JJPrices;
	}
	public void setCouponPrices(String CouponPrices){
		this.CouponPrices = CouponPrices;
	}
	public String getCouponPrices(){
		return this.CouponPrices;
	}
	public void setPlat(String Plat){
		this.Plat = Plat;
	}
	public String getPlat(){
		return this.Plat;
	}
	public void setTel(String Tel){
		this.Tel = Tel;
	}
	public String getTel(){
		return this.Tel;
	}
	public void setGoodsCount(String GoodsCount){
		this.GoodsCount = GoodsCount;
	}
	public String getGoodsCount(){
		return this.GoodsCount;
	}
	/**
	 * Held as text, so callers compare it with "1" or "0" rather than reading a boolean.
	 */
	public void setIsUseAccount(String IsUseAccount){
		this.IsUseAccount = IsUseAccount;
	}
	public String getIsUseAccount(){
		return this.IsUseAccount;
	}
	public void setUseAccount(String UseAccount){
		this.UseAccount = UseAccount;
	}
	public String getUseAccount(){
		return this.UseAccount;
	}
	public void setShoudanPrices(int ShoudanPrices){
		this.ShoudanPrices = ShoudanPrices;
	}
	public int getShoudanPrices(){
		return this.ShoudanPrices;
	}
	/**
	 * Returns the stored list itself, so adding or removing items through it changes this cached
	 * cart.
	 */
	public List<ShoppingCartEntity> getCartCacheBaselist() {
		return CartCacheBaselist;
	}
	public void setCartCacheBaselist(List<ShoppingCartEntity> cartCacheBaselist) {
		CartCacheBaselist = cartCacheBaselist;
	}
	public int getJiesuanProductCount() {
		return jiesuanProductCount;
	}
	public void setJiesuanProductCount(int jiesuanProductCount) {
		this.jiesuanProductCount = jiesuanProductCount;
	}
	
}
