package com.ralririo.view.entity;

import java.io.Serializable;

/**
 * 加入购物车接口 Data 列表的元素；调用方只看请求是否成功，不读其中的字段
 */
public class AddShoppingCartResult implements Serializable {
}
