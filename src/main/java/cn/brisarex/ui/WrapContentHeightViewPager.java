/*
 * Measures every attached page with an unspecified height and fixes its own height to the tallest
 * one. Each touch event it receives goes first to an optional OtherOnTouchEvent and then to normal
 * paging.
 */
package cn.brisarex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager as tall as its tallest page (wrap_content), reporting its touches to an outer
 * scroller through {@link OtherOnTouchEvent}.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private OtherOnTouchEvent otherOnTouchEvent;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOtherOnTouchEvent(OtherOnTouchEvent otherOnTouchEvent) {
        this.otherOnTouchEvent = otherOnTouchEvent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each page report its natural height rather than being
            // limited by the pager; only children currently attached are counted.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only zero-height ones, the incoming height spec is kept. Example:
        // pages of 300 and 450 px make the pager exactly 450 px tall.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (otherOnTouchEvent != null) {
            // The outer listener sees each event first but cannot consume it; the pager's own
            // handling decides the return value.
            otherOnTouchEvent.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public interface OtherOnTouchEvent {
        void onTouchEvent(MotionEvent ev);
    }
}
