/*
 * Passes scroll changes and touch phases to a list of ObservableScrollViewCallbacks. A down event,
 * seen in onInterceptTouchEvent, starts a gesture: it sets mFirstScroll and mDragging and calls
 * onDownMotionEvent. Each onScrollChanged works out the direction into mScrollState from the
 * previous y and reports y together with both flags. Up or cancel in onTouchEvent clears
 * mDragging, reports the last direction and resets it to STOP.
 */
package com.ralririo.mvp.view.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports its scroll position and touch phases to ObservableScrollViewCallbacks.
 */
public class ObservableScrollView extends ScrollView implements Scrollable {

    /**
     * Callbacks are called in the order they were added; adding skips null and duplicates.
     */
    private final List<ObservableScrollViewCallbacks> mCallbacks = new ArrayList<>();
    private ViewGroup mTouchInterceptionViewGroup;
    private int mPrevScrollY;
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState = ScrollState.STOP;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // UP means scroll y grew, and equal values keep the previous state. Going from 100 to 140
        // is UP; going from 140 to 90 is DOWN.
        if (t > mPrevScrollY) {
            mScrollState = ScrollState.UP;
        } else if (t < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = t;
        for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
            callbacks.onScrollChanged(t, mFirstScroll, mDragging);
        }
        // Only the first scroll report after a down carries firstScroll as true. Later reports,
        // until the next down, carry false.
        mFirstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Handled during interception because a parent sees the down event even when a child
            // goes on to handle the touch.
            mFirstScroll = mDragging = true;
            for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
                callbacks.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
                    callbacks.onUpOrCancelMotionEvent(mScrollState);
                }
                // Reset so that a later gesture without any scrolling reports STOP.
                mScrollState = ScrollState.STOP;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchInterceptionViewGroup != null) {
                    // Once this view is being dragged, stops the given ancestor from intercepting
                    // the rest of the gesture.
                    mTouchInterceptionViewGroup.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        // Replaces every registered callback with this one. A null listener leaves the list empty.
        clearScrollViewCallbacks();
        addScrollViewCallbacks(listener);
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (listener != null && !mCallbacks.contains(listener)) {
            mCallbacks.add(listener);
        }
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks.remove(listener);
    }

    @Override
    public void clearScrollViewCallbacks() {
        mCallbacks.clear();
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        mTouchInterceptionViewGroup = viewGroup;
    }

    @Override
    public int getCurrentScrollY() {
        return getScrollY();
    }

    @Override
    public void scrollVerticallyTo(int scrollY) {
        // Scrolls vertically only; x is always set to 0.
        scrollTo(0, scrollY);
    }
}
