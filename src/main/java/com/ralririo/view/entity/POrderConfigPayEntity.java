package com.ralririo.view.entity;

import java.io.Serializable;

//支付方式
public class POrderConfigPayEntity implements Serializable{
	public  String  PayID;//string	Pay支付方式编码
	public  String  PayName;//string	pay支付方式名称
	public  String  PayTitle;//string	pay支付方式说明标题
	/**
	 * The flags are "1" or "0" as text, so test them with equals("1").
	 */
	public  String  IsEnable;// 1可用 0不可用
	public  String  IsSelect;// 1为选取 0非选取
	

}
