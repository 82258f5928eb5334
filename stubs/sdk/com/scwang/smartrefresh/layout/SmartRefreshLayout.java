// Stand-in for the SmartRefreshLayout SDK (1.0.x API): a layout that hosts one content view, with
// pull-down refresh and pull-up load-more. Written from this app's calls, not from the library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The content fills the layout; the header sits just above it and the footer just below, both
 * hidden by the layout's bounds. A drag moves all three by half its distance, so the header or
 * footer comes into view. Released past the header or footer height, the drag starts refreshing or
 * loading: the header or footer stays in view and the listener is called until finishRefresh or
 * finishLoadmore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** Height of the header and of the footer, and the drag needed to start them. */
    private final int extent;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private int spinner;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        extent = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView());
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Load-more is on once a listener is set, unless setEnableLoadmore(false) turned it off. */
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** This layout has no bounce after a fling, so there is nothing to turn on or off. */
    public void setEnableOverScrollBounce(boolean enable) {
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            moveTo(0);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    @Override
    public void finishLoadmore() {
        if (loading) {
            loading = false;
            moveTo(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(extent);
        if (header != null) {
            header.onRefreshing();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        moveTo(-extent);
        if (footer != null) {
            footer.onLoading();
        }
        loadmoreListener.onLoadmore(this);
    }

    private void moveTo(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child == content ? height : extent, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.layout(0, 0, width, height);
            } else if (header != null && child == header.getView()) {
                child.layout(0, -extent, width, 0);
            } else {
                child.layout(0, height, width, height + extent);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) && dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return track(event);
    }

    /** Follows a drag; returns false when this layout does not take the gesture. */
    private boolean track(MotionEvent event) {
        if (refreshing || loading) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (dragging == 0 && dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragging = 1;
                } else if (dragging == 0 && dy < -touchSlop && enableLoadmore && loadmoreListener != null
                        && (content == null || !content.canScrollVertically(1))) {
                    dragging = -1;
                }
                if (dragging == 1) {
                    moveTo((int) Math.min(Math.max(dy, 0) / 2, 3 * extent));
                    if (header != null) {
                        header.onPulling(spinner >= extent);
                    }
                } else if (dragging == -1) {
                    moveTo((int) Math.max(Math.min(dy, 0) / 2, -3 * extent));
                    if (footer != null) {
                        footer.onPulling(-spinner >= extent);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && dragging == 1 && spinner >= extent) {
                    startRefresh();
                } else if (released && dragging == -1 && -spinner >= extent) {
                    startLoadmore();
                } else {
                    moveTo(0);
                }
                dragging = 0;
                return true;
            default:
                return true;
        }
    }
}
