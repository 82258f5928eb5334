package com.ralririo.mvp.exception;

/**
 * 服务端返回失败（Status 为 false）时的异常，message 为服务端的提示
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
