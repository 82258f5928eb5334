/*
 * Serializable response header with an int code and a message, read through getters; the class has
 * no setters.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;

/**
 * 旧接口的返回头：{"Code":0,"Message":"成功"}，Code 为 0 表示成功
 */
public class Header implements Serializable {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
