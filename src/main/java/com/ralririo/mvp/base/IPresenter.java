/*
 * Empty marker interface for presenter types; it declares no methods.
 */
package com.ralririo.mvp.base;

public interface IPresenter {
}
