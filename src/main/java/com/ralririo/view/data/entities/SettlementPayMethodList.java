/*
 * Holds a single payment type rather than a list: an int id, a name, a code, a sub-type, a
 * creation time and an int Enable flag, each behind a plain getter and setter.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

/**
 * 结算页面支付类型实体
 */

public class SettlementPayMethodList implements Serializable {
    private int PayType_ID;
    private String PayType_Name;
    private String PayTypeCode;
    private String PayTypeSub;
    private String CreateTime;
    /**
     * An int that reads 0 when never set, so an unset instance looks the same as one explicitly
     * given 0.
     */
    private int Enable;

    public void setPayType_ID(int PayType_ID) {
        this.PayType_ID = PayType_ID;
    }

    public int getPayType_ID() {
        return PayType_ID;
    }

    public void setPayType_Name(String PayType_Name) {
        this.PayType_Name = PayType_Name;
    }

    public String getPayType_Name() {
        return PayType_Name;
    }

    public void setPayTypeCode(String PayTypeCode) {
        this.PayTypeCode = PayTypeCode;
    }

    public String getPayTypeCode() {
        return PayTypeCode;
    }

    public void setPayTypeSub(String PayTypeSub) {
        this.PayTypeSub = PayTypeSub;
    }

    public String getPayTypeSub() {
        return PayTypeSub;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public int getEnable() {
        return Enable;
    }
}
