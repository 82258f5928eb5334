/*
 * Records one promotion's outcome for a cart: whether it holds, the products it hit in HitProduct,
 * and its rules as PrmotionsRuleEntity entries.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

public class PromotionDescEntity implements Serializable {
    public String  IsJoin;//是否成立
    public List<HitProductEntity> HitProduct;

    public String  PromotionActiveID;//参加的促销活动的id
    public String  PrmotionActiveName;//参加的促销活动的名称
    public String  PromotionGroup; //促销单元
    public String  PromotionType; //促销活动的类型 已列为准

    public List<PrmotionsRuleEntity> PrmotionsRule;
}
