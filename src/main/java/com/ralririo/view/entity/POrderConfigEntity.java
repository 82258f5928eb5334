/*
 * Serializable container for the order setup options: the address, payment and delivery lists,
 * public and null until assigned.
 */
package com.ralririo.view.entity;

import java.io.Serializable;
import java.util.List;

//订单信息实体
public class POrderConfigEntity implements Serializable{

	public List<POrderConfigAddressEntity>  AddressList;//	地址列表
	
	public List<POrderConfigPayEntity>  PayList;//	Pay支付方式列表
	
	public List<POrderConfigPostEntity>  PostList;//	Type配送方式列表

}
