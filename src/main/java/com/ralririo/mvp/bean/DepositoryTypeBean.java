/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.ralririo.mvp.bean;

public class DepositoryTypeBean {
}
