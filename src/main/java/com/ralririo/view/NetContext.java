package com.ralririo.view;

/**
 * 应用的旧名称：NavigationView 通过 netContext 取图片加载器，它就是 AppContext 本身。
 */
public class NetContext {

    public static AppContext netContext;
}
