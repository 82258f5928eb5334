/*
 * Serializable wrapper whose only content is the response Header, exposed through getHeader.
 */
package com.ralririo.view.bean;

import com.ralririo.view.data.entities.Header;

import java.io.Serializable;

/**
 * 确认收货的返回，只有返回头
 */
public class ConfirmReceipt implements Serializable {

    private Header Header;

    public Header getHeader() {
        return Header;
    }
}
