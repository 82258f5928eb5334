/*
 * Groups one dealer's part of a cart: dealer identity, totals, coupon and point settings, the
 * Products list of DealerProductsEntity and the PromotionDesc list of promotion outcomes, all as
 * public fields with no methods.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

public class DealerShopCartEntity implements Serializable{
    public String  DealerID;
    public String  InterfaceId;
    public String  DealerShortName;
    public String 	IsShopping;

    public String  TotalPrice;		// 总价   未格式化
    public String  ProductTotalPrice; //商品总价 未格式化
    public String  TotalPoint;  // 获得积分
    public String  CouponTitle;

    /**
     * CouponMoney, TotalPriceNoFree and Free are doubles while TotalPrice and the other amounts
     * are Strings, so combining them needs a parse first.
     */
    public double CouponMoney;

    public String  CreateDate;
    public String  UpdateDate;
    public String  TypeID;
    public String  PromotionsPrice;

    public String  UseScore;
    public String  Customs;
    public String  Delivery_Type;
    public String  Invoice;



    public String  CouponID;
    public String  State;  //单据状态
    public String  Business_Type;

    public String  UseCoupon;
    public String  UsePoint;
    public String  ExchagePoint;
    public String  ExchangePointPrice;
    public String  Operation_Type;

    public List<DealerProductsEntity> Products;
    public List<PromotionDescEntity> PromotionDesc;
    public String  Address;  //联系地址
    public String  Bussiness_Tel;//联系电话

    public String CheckWay;  // pc appWechat  wap


    public String CheckWay_Sub;  //iphone android  weixin

    public double TotalPriceNoFree ;

    public double Free ;

}
