package com.ralririo.mvp.view.observablescrollview;

public interface ObservableScrollViewCallbacks {

    /**
     * 滚动移动
     * @param scrollY 滚动到的Y轴的位置
     * @param firstScroll 是第一次滚动
     * @param dragging 拖动事件
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * 手指在ListView上
     */
    void onDownMotionEvent();

    /**
     * 手指在ListView上离开
     * @param scrollState 滚动状态
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
