/*
 * Generic response wrapper that carries a success flag, a message and a payload of type T; its
 * toString prints all three, including Data's own toString.
 */
package com.ralririo.view.data.entities;

/**
 * webapi 接口的返回：{"Status":true,"Message":"","Data":...}
 */
public class HttpResult2<T> {

    private boolean Status;
    private String Message;
    private T Data;

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }

    @Override
    public String toString() {
        return "HttpResult2{Status=" + Status + ", Message='" + Message + "', Data=" + Data + "}";
    }
}
