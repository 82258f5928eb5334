/*
 * Puts a header above the content and hides it with a negative top margin equal to its height.
 * Pulling down on content that is already at its top moves that margin toward zero. Releasing at
 * or past zero starts the refresh and calls the listener; releasing earlier hides the header
 * again. While a refresh runs, touches are ignored until onHeaderRefreshComplete resets the text
 * and hides the header.
 */
package com.ralririo.view.ui.weget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.view.R;

/**
 * Vertical container whose content can be pulled down, past a header, to ask the
 * OnHeaderRefreshListener for a refresh; onHeaderRefreshComplete hides the header again.
 */
public class PullToRefreshView extends LinearLayout {
    private final View mHeaderView;
    private final TextView mHeaderText;
    /**
     * Read from the header layout's declared height, so that layout needs a fixed pixel height; a
     * wrap or match value would be negative here.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mRefreshing;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        mHeaderText = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
        mHeaderHeight = mHeaderView.getLayoutParams().height;
        // Index 0 keeps the header first, so the content inflated from XML becomes child 1.
        addView(mHeaderView, 0);
        setHeaderTopMargin(-mHeaderHeight);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        mRefreshing = false;
        mHeaderText.setText(R.string.pull_to_refresh_pull);
        setHeaderTopMargin(-mHeaderHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getChildCount() > 1 ? getChildAt(1) : null;
                // Takes over the gesture only for a downward move beyond the touch slop while
                // child 1 cannot scroll further up, so ordinary scrolling still reaches the
                // content.
                return ev.getY() - mDownY > mTouchSlop && (content == null || !content.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance moves the header, capped at one header height of extra
                // gap. With a 100 px header, a 150 px pull gives 75 - 100 = -25 (header partly
                // shown), and a 300 px pull gives 50.
                int margin = Math.min(mHeaderHeight, (int) ((ev.getY() - mDownY) / 2) - mHeaderHeight);
                setHeaderTopMargin(margin);
                mHeaderText.setText(margin >= 0 ? R.string.pull_to_refresh_release : R.string.pull_to_refresh_pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A margin of 0 or more means the header was fully shown. It snaps to 0 and stays
                // there until onHeaderRefreshComplete.
                if (getHeaderTopMargin() >= 0) {
                    mRefreshing = true;
                    setHeaderTopMargin(0);
                    mHeaderText.setText(R.string.pull_to_refresh_refreshing);
                    if (mOnHeaderRefreshListener != null) {
                        mOnHeaderRefreshListener.onHeaderRefresh(this);
                    }
                } else {
                    setHeaderTopMargin(-mHeaderHeight);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
