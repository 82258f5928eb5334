/*
 * Lays out its children one after another, each measured to this layout's own height, and moves
 * between them by scrolling itself. scrollY is 0 on the first page and getHeight() on the second.
 * onInterceptTouchEvent takes over a vertical drag only when it heads towards the other page and
 * nothing under the finger can scroll further that way. onTouchEvent then follows the finger and,
 * on release, picks a page. slideTo animates through the Scroller, computeScroll advances it frame
 * by frame, and the listener is told of each page change.
 */
package com.ralririo.mvp.view.dragscrolldetaillayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Two stacked pages, each as high as this layout. Pulling up past the end of the first page slides
 * to the second (DOWNSTAIRS); pulling down at the top of the second slides back (UPSTAIRS).
 */
public class DragScrollDetailsLayout extends LinearLayout {

    public enum CurrentTargetIndex {
        UPSTAIRS,
        DOWNSTAIRS
    }

    public interface OnSlideFinishListener {
        void onStatueChanged(CurrentTargetIndex status);
    }

    private final Scroller mScroller;
    private final int mTouchSlop;
    private CurrentTargetIndex mCurrentTargetIndex = CurrentTargetIndex.UPSTAIRS;
    private OnSlideFinishListener mListener;
    private float mDownY;
    private float mLastY;

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideFinishListener listener) {
        mListener = listener;
    }

    public void scrollToTop() {
        slideTo(CurrentTargetIndex.UPSTAIRS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second pass remeasures each child to exactly this layout's height, so each page
        // fills the view.
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are stacked with no gaps. With height H, the second page spans H to 2H.
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both values reset here, so dy and the first drag step are measured from the down
                // point.
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point rather than the last event, so a slow drag still
                // crosses the touch slop.
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    // Finger up on the first page, or down on the second, once that page can scroll no further.
                    int direction = dy < 0 ? 1 : -1;
                    boolean towardsOther = mCurrentTargetIndex == CurrentTargetIndex.UPSTAIRS ? dy < 0 : dy > 0;
                    // The current page is the child at the enum's ordinal. Adding getScrollY
                    // converts the touch y into content coordinates. On the second page with
                    // height 800, a touch at y=100 maps to 900, which is inside child 1.
                    if (towardsOther && !canScroll(getChildAt(mCurrentTargetIndex.ordinal()), direction, ev.getX(), ev.getY() + getScrollY())) {
                        // Restarting from here means the first onTouchEvent move follows only the
                        // finger's travel after the takeover, with no jump the size of the slop.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger travel becomes scroll distance, clamped between 0 (first page) and the
                // height (second page). With scrollY 0, lastY 500 and y 440, the target is 60.
                int target = Math.max(0, Math.min(getHeight(), (int) (getScrollY() + mLastY - ev.getY())));
                scrollTo(0, target);
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Distance from the current page's resting offset. More than a fifth of the height
                // switches pages: with height 1000, a 250px drag switches and a 150px drag springs
                // back.
                int moved = Math.abs(getScrollY() - mCurrentTargetIndex.ordinal() * getHeight());
                boolean switchPage = moved > getHeight() / 5;
                CurrentTargetIndex other = mCurrentTargetIndex == CurrentTargetIndex.UPSTAIRS
                        ? CurrentTargetIndex.DOWNSTAIRS : CurrentTargetIndex.UPSTAIRS;
                slideTo(switchPage ? other : mCurrentTargetIndex);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void slideTo(CurrentTargetIndex index) {
        int targetY = index.ordinal() * getHeight();
        // startScroll only records the animation. invalidate triggers the draw pass that calls
        // computeScroll.
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY());
        invalidate();
        // The listener fires only when the page actually changes, and it fires when the animation
        // starts, not when it ends.
        if (index != mCurrentTargetIndex) {
            mCurrentTargetIndex = index;
            if (mListener != null) {
                mListener.onStatueChanged(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current offset and requests another frame until the
        // animation finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Whether a visible view under (x, y), given in this view's coordinates, can still scroll in
     * the direction (1 down the content, -1 up).
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        // A view that is hidden, or that does not contain the point, cannot take the drag.
        if (view == null || view.getVisibility() != VISIBLE
                || x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts to the child's coordinates by subtracting the child's position in its
            // parent and adding its own scroll.
            float childX = x - view.getLeft() + view.getScrollX();
            float childY = y - view.getTop() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                // If any descendant under the point can still scroll, the drag stays inside the
                // page.
                if (canScroll(group.getChildAt(i), direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
