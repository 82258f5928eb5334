/*
 * Generic view side of a view/presenter pair, typed by its presenter.
 */
package com.ralririo.view.module;

public interface IBaseView<T> {
    /**
     * 设置一个持有它的presenter
     *
     * 每个View都对应其相应的Presenter,而Presenter需要调用对应的View，
     * 这两者都需要进行绑定
     *
     */
    void setPresenter(T presenter);
}
