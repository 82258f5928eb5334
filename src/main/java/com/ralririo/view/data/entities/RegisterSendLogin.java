/*
 * Pairs a Header with a single String, SendMsgForLogin, through private fields and plain
 * accessors; both stay null until set.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

public class RegisterSendLogin implements Serializable {

    private Header Header;
    private String SendMsgForLogin;

    public void setHeader(Header Header) {
        this.Header = Header;
    }

    public Header getHeader() {
        return Header;
    }

    public void setSendMsgForLogin(String SendMsgForLogin) {
        this.SendMsgForLogin = SendMsgForLogin;
    }

    public String getSendMsgForLogin() {
        return SendMsgForLogin;
    }
}
