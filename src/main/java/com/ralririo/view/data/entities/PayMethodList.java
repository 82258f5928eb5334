/*
 * Pairs a Header with a list of PayMethod entries, each made of an int Id, a CheckCode and a
 * PaymentName, exposed through private fields and plain accessors.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

public class PayMethodList implements Serializable {

    /**
     * Like GlobalConfig, a non-static inner class: each PayMethod needs an enclosing PayMethodList
     * to be created and keeps a reference to it, which is also written out when an entry is
     * serialized.
     */
    public class PayMethod implements Serializable{
        private int Id;
        private String CheckCode;
        private String PaymentName;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getCheckCode() {
            return CheckCode;
        }

        public void setCheckCode(String checkCode) {
            CheckCode = checkCode;
        }

        public String getPaymentName() {
            return PaymentName;
        }

        public void setPaymentName(String paymentName) {
            PaymentName = paymentName;
        }
    }

    private Header Header;
    private List<PayMethod> list;

    public com.ralririo.view.data.entities.Header getHeader() {
        return Header;
    }

    public void setHeader(com.ralririo.view.data.entities.Header header) {
        Header = header;
    }

    public List<PayMethod> getList() {
        return list;
    }

    public void setList(List<PayMethod> list) {
        this.list = list;
    }
}
