package com.ralririo.view.utils;

/**
 * 与 com.ralririo.mvp.utils.JsonUtil 同一个工具，沿用它的实现。
 */
public class JsonUtil extends com.ralririo.mvp.utils.JsonUtil {
}
