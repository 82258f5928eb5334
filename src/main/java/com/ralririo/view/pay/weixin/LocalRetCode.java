package com.ralririo.view.pay.weixin;

/**
 * Result codes for local request handling. ERR_OK is the only success value.
 */
public enum LocalRetCode {
	ERR_OK,
	ERR_HTTP,//http请求错误
    ERR_JSON,//json解析错误
    ERR_OTHER;//其他错误 
}
