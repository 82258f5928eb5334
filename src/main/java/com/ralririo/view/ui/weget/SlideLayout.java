/*
 * Scrolls its own content sideways in step with the touch events passed in through
 * onRequireTouchEvent, revealing the children after the first. The scroll range runs from 0 to the
 * summed width of those children. On release it snaps fully open or fully shut.
 */
package com.ralririo.view.ui.weget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 左滑删除的一行：横向排列，第一个子 View 为内容，其后（如删除按钮）在右侧屏外，
 * 左滑超过一半宽度时展开，否则收起
 */
public class SlideLayout extends LinearLayout {

    private int lastX;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** 右侧隐藏部分的宽度 */
    private int holderWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            width += child.getWidth();
        }
        return width;
    }

    public void shrink() {
        scrollTo(0, 0);
    }

    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left adds to scrollX, and the result is clamped to
                // 0..holderWidth so it cannot over-scroll on either side.
                int newScrollX = Math.max(0, Math.min(holderWidth(), getScrollX() + lastX - x));
                scrollTo(newScrollX, 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px hidden part, a release at 101 opens to 200 and a release at 100
                // closes to 0.
                scrollTo(getScrollX() * 2 > holderWidth() ? holderWidth() : 0, 0);
                break;
        }
    }
}
