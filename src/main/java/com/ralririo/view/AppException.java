/*
 * Checked exception that carries a byte type, taken from the TYPE_ constants, and an int code
 * alongside the wrapped cause. The two value constructors wrap either a message or an existing
 * exception. The Context constructor leaves type and code at zero and records the thread's current
 * default uncaught-exception handler.
 */
package com.ralririo.view;

import android.content.Context;

public class AppException extends Exception{

	public final static byte TYPE_NETWORK = 0x01;
	public final static byte TYPE_SOCKET = 0x02;
	public final static byte TYPE_HTTP_CODE = 0x03;
	public final static byte TYPE_HTTP_ERROR = 0x04;
	public final static byte TYPE_XML = 0x05;
	public final static byte TYPE_IO = 0x06;
	public final static byte TYPE_RUN = 0x07;
	/**
	 * JSON解析错误
	 */
	public final static byte TYPE_JSON = 0x08;
	/**
	 * 系统错误  
	 */
	public final static byte TYPE_SYSTEM = 0x09;

	/** 具体异常发生类别 */
	private int code;
	/** 异常的顶级类别 */
	private byte type;

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private static final boolean isDebug = true;

	private static final boolean isWriteLog = false;

	private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

	private static final String BUGLY_USER_ID = "";

	/**
	 * The text is wrapped in a new Exception, so getMessage() returns the text and getCause() is
	 * that wrapper.
	 */
	public AppException(byte type, int code, String excp) {
		this(type,code,new Exception(excp));
	}

	public AppException(byte type, int code, Exception excp) {
		// excp must not be null, because its message is read here and becomes this exception's
		// message.
		super(excp.getMessage(), excp);
		this.type = type;
		this.code = code;
	}

	public AppException(Context mContext) {
		super();
		// Type and code keep their default value of 0 on this path.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
}
