/*
 * Lifecycle pair for presenters: subscribe loads data, unsubscribe detaches.
 */
package com.ralririo.view.module;

public interface IBasePresenter {

    /**
     * 加载实现这个方法来加载您的数据
     */
    void subscribe();

    void unsubscribe();
}
