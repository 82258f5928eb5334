/*
 * Holds one user's cart state: login and lock flags, user details, points and score, and
 * ShopCartList, which splits the cart into DealerShopCartEntity groups.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 购物车实体
 */
public class ShoppingEntity implements Serializable{
    public int    IsLogin;  // 是否是登陆1 0否1是
    public int    IsLock;
    public String Userid;
    public int UserType;
    public String UserName;  //用户名
    public String  Address;
    public String Media;
    public int    UserPoint;  // userpoint
    public int Channel;     // 用户渠道
    /**
     * UserScore is a float while UserPoint is an int, so score values can carry fractions subject
     * to float rounding.
     */
    public float  UserScore;  // score
    public String UpdateTime; // 更新时间
    /**
     *  声明一个属性依赖于另外一个实体类
     */
    public List<DealerShopCartEntity> ShopCartList; // 经销商的购物车列表

}
