package com.ralririo.view.data.entities;

import java.io.Serializable;

/**
 * One rule of a promotion. Only the price field matching the promotion type is meaningful. Note
 * IsRequire uses 0 for required and 1 for optional.
 */
public class PrmotionsRuleEntity implements Serializable {
    public String ArrivedPrice;   //满足 促销的价格

    public String  ProductNum; //满足促销赠送的礼品码 数量

    public String GiftPID;
    public String  Balance; //满足促销的商品进行一次 促销赠送礼品 数量

    public String GiftProductName;  //促销要赠送的礼品名称
    public String  GiftProductImg;//促销要赠送礼品图片地址
    public String  LimitCount;//  促销限定最多赠送礼品数量
    public String  IsRequire;//  赠品必选0 非必选1
    public  String   MinusPrice;   //只能用于满减促销
    public String  VipPrice;//只能用于满折促销
    public String  KouPrice;//只能用于抵扣促销
}
