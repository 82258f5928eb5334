/*
 * Has the same shape as RegisterSendLogin, pairing a Header with one String, SendMsgForReg,
 * through private fields and accessors that store and return references as given.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

public class RegisterSendMsg implements Serializable {
    private Header Header;
    private String SendMsgForReg;

    public void setHeader(Header Header) {
        this.Header = Header;
    }

    public Header getHeader() {
        return Header;
    }

    public void setSendMsgForReg(String SendMsgForReg) {
        this.SendMsgForReg = SendMsgForReg;
    }

    public String getSendMsgForReg() {
        return SendMsgForReg;
    }
}
