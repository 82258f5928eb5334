package com.ralririo.mvp.utils;

import com.ralririo.view.common.TTLog;

/**
 * 与 com.ralririo.view.common.TTLog 同一个日志工具，沿用它的实现。
 */
public class LogUtil extends TTLog {
}
