/*
 * Wraps one search service reply in the read-only fields code, msg and data, which Gson fills; the
 * type of data comes from the call's declared type.
 */
package com.ralririo.mvp.bean;

/**
 * 搜索服务的返回：{"code":200,"msg":"","data":{...}}，code 为 400 表示没有结果
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
