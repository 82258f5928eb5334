/*
 * Serializable user profile with an id, picture URL, name, status, phone number and business id,
 * all read-only through getters. Status is an Integer, so unlike an int it can be null when no
 * value was set.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

/**
 * 用户信息（getUserInfo 返回的 UserInfo）
 */
public class UserInfo implements Serializable {

    private String Id;
    private String PicUrl;
    private String Name;
    private Integer Status;
    private String PhoneNo;
    private String BusinessID;

    public String getId() {
        return Id;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getName() {
        return Name;
    }

    public Integer getStatus() {
        return Status;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getBusinessID() {
        return BusinessID;
    }
}
