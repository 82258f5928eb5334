/*
 * Pairs a product ID with an activity ID, both as Strings, for one product listed in
 * PromotionDescEntity.HitProduct.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

public class HitProductEntity implements Serializable {
    public String ActivityID;  //满足促销的参加单位

    public String  PID; //商品ID
}
