/*
 * Pairs a Header with a UserInfo object through private fields and plain accessors that store and
 * return the references as given.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private Header Header;
    private UserInfo UserInfo;

    public void setHeader(Header Header) {
        this.Header = Header;
    }

    public Header getHeader() {
        return Header;
    }

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.UserInfo = userInfo;
    }
}
