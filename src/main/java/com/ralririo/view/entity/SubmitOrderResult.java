/*
 * Carries an order submission reply: a Header plus an inner item holding the order id, both null
 * until set.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

/**
 * 提交订单返回结果
 */

public class SubmitOrderResult implements Serializable {
    private Header Header;
    private SubmitOrderResultItem json;

    public Header getHeader() {
        return Header;
    }

    public void setHeader(Header header) {
        Header = header;
    }

    public SubmitOrderResultItem getJson() {
        return json;
    }

    public void setJson(SubmitOrderResultItem json) {
        this.json = json;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing SubmitOrderResult
     * and must be created through one.
     */
    public class SubmitOrderResultItem implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
