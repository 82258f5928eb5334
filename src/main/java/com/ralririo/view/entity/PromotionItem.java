/*
 * Serializable wrapper holding a list of Promotion entries; the getter returns the same list
 * reference that was set.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

//购物车修改输入框后台返回数据对应实体类
public class PromotionItem implements Serializable{

	private List<Promotion> promotion;

	public void setPromotion(List<Promotion> promotion) {
		this.promotion = promotion;
	}

	public List<Promotion> getPromotion() {
		return promotion;
	}

}
