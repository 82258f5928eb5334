/*
 * Contract for a scrolling view that reports its scroll position and touch phases to
 * ObservableScrollViewCallbacks listeners. Listeners are managed through add, remove and clear,
 * and the deprecated setter takes a single one. Callers can also read the current vertical offset
 * and scroll to a given Y position.
 */
package com.ralririo.mvp.view.observablescrollview;

import android.view.ViewGroup;

public interface Scrollable {

    /**
     * 设置回调函数
     */
    @Deprecated
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * 添加回调函数。
     * 若要删除它，则调用
     * {@link #removeScrollViewCallbacks(ObservableScrollViewCallbacks)}
     */
    void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * 移除回调函数
     */
    void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * 删除所有回调函数
     */
    void clearScrollViewCallbacks();

    /**
     * 设置拦截触摸事件的ViewGroup
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    /**
     * @return 当前scrollY
     */
    int getCurrentScrollY();

    /**
     * 在Y轴上的内容进行滚动
     * @param scrollY 滚动到哪个Y轴位置
     */
    void scrollVerticallyTo(int scrollY);
}
