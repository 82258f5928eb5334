/*
 * Wraps a cart result: a Message, a boolean Status and the cart data as a list of ShoppingEntity.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 购物车实体 List
 */
public class ShopCartGetEntity implements Serializable{
    public String Message;
    public boolean Status;
    public List<ShoppingEntity> Data;

}
