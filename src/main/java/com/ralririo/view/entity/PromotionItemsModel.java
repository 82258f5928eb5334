/*
 * Serializable holder of one promotion entry: four double amounts (Jia, Man, Values, Pfee) and one
 * String SkuId. Each getter and setter reads or writes its field directly with no checks, so any
 * value, including a negative amount or NaN, is stored as given.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class PromotionItemsModel implements Serializable {

	private double Jia;
	private double Man;
	private double Values;
	private String SkuId;
	private double Pfee;
	
	public double getJia() {
		return Jia;
	}
	public void setJia(double jia) {
		Jia = jia;
	}
	public double getMan() {
		return Man;
	}
	public void setMan(double man) {
		Man = man;
	}
	public double getValues() {
		return Values;
	}
	public void setValues(double values) {
		Values = values;
	}
	public String getSkuId() {
		return SkuId;
	}
	public void setSkuId(String skuId) {
		SkuId = skuId;
	}
	public double getPfee() {
		return Pfee;
	}
	public void setPfee(double pfee) {
		Pfee = pfee;
	}
	
}
