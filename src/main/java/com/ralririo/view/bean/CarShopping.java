/*
 * Holds a shopping-cart summary: two price amounts kept as strings and a list of CarGoods lines.
 * It is Serializable, so it can go through Java serialization whole.
 */
package com.ralririo.view.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public final class CarShopping implements Serializable{

	private String PayPricesNoFree;
	private String TotalPrices;
	private List<CarGoods> cartGoodses;
	
	public String getPayPricesNoFree() {
		return PayPricesNoFree;
	}
	public void setPayPricesNoFree(String payPricesNoFree) {
		PayPricesNoFree = payPricesNoFree;
	}
	public String getTotalPrices() {
		return TotalPrices;
	}
	public void setTotalPrices(String totalPrices) {
		TotalPrices = totalPrices;
	}
	public List<CarGoods> getCartGoodses() {
		return cartGoodses;
	}
	/**
	 * Stores the given list itself, not a copy, so later changes the caller makes to that list
	 * show through getCartGoodses.
	 */
	public void setCartGoodses(List<CarGoods> cartGoodses) {
		this.cartGoodses = cartGoodses;
	}
	
	public static CarShopping parseJson(JSONObject jsonObject){
		CarShopping carShopping= new CarShopping();
		
		return carShopping;
	}
}
