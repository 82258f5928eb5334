/*
 * Serializable holder of the invoice details carried by CartCacheObject: three String fields, each
 * null until its setter runs, with plain accessors and no validation.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class Invoice implements Serializable{
	/**
	 * 发票
	 */

	private String	Loop                      	;//	string		发票循环
	private String	Name                     	 ;//	string		发票抬头
	private String	Contents                 	 ;//	string		发票内容
	public void setLoop(String Loop){
		this.Loop = Loop;
	}
	public String getLoop(){
		return this.Loop;
	}
	public void setName(String Name){
		this.Name = Name;
	}
	public String getName(){
		return this.Name;
	}
	public void setContents(String Contents){
		this.Contents = Contents;
	}
	public String getContents(){
		return this.Contents;
	}
	
}
