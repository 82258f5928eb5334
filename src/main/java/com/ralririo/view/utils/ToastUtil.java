package com.ralririo.view.utils;

/**
 * 与 com.ralririo.mvp.utils.ToastUtil 同一个工具，沿用它的实现。
 */
public class ToastUtil extends com.ralririo.mvp.utils.ToastUtil {
}
