package com.ralririo.view.entity;

import java.io.Serializable;

//配送方式
public class POrderConfigPostEntity implements Serializable{
	public  String  TypeID;//string	type送货方式编码
	public  String  TypeName;//	string	type送货方式名称
	/**
	 * The flags are text even though the comments say bool; "1" means true.
	 */
	public  String  IsEnable;//	bool	配送方式是否可用,1可用0不可用
	public  String  IsSelect;//bool	1为选取 0非选取
	public  String  TypeGetAddress;//  string  是否同时取地址 1是 0否

}
