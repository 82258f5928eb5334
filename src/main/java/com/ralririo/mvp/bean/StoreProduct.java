package com.ralririo.mvp.bean;

/**
 * 产品
 */
public class StoreProduct {
}
