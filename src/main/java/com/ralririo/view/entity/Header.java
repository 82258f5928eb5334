/*
 * Read-only response header holding a code and a message as strings.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

/**
 * 旧接口的返回头，Code 按字符串读取（"0" 表示成功）
 */
public class Header implements Serializable {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
