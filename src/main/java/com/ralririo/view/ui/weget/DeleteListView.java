/*
 * A ListView that passes each touch gesture to the swipe layout of the row that was pressed, so
 * rows can be slid open, and that can close a row on request. On ACTION_DOWN, requestTouch takes
 * the row's SlideLayout from the adapter item. It then feeds that layout every event of the
 * gesture up to ACTION_UP, while super still handles the list's normal scrolling.
 */
package com.ralririo.view.ui.weget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralririo.view.ui.holder.MessageItem;

public class DeleteListView extends ListView {
    public DeleteListView(Context context) {
        super(context);
        status = COMPLETED;
    }

    public DeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * position indexes the currently visible children, not the adapter; for a child that is not a
     * SlideLayout, the ClassCastException is only printed.
     */
    public void shrinkListItem(int position) {
        View item = getChildAt(position);

        if (item != null) {
            try {
                ((SlideLayout) item).shrink();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(DeleteListView.class.getName(), "onInterceptTouchEvent:" + ev.getAction() + "--------------------------------------");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.d(DeleteListView.class.getName(), "dispatchTouchEvent:" + ev.getAction() + "--------------------------------------");
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 触屏事件先交给当前滑动的条目处理，再交由父类处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestTouch(event);
        return super.onTouchEvent(event);
    }

    /**
     * status is RUNNIG while a gesture is being forwarded to mFocusedItemView, and COMPLETED once
     * that gesture's ACTION_UP has been delivered.
     */
    private final int RUNNIG = 0, COMPLETED = 1;
    private int status;// 当前的状态
    private SlideLayout mFocusedItemView;

    public void requestTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                int position = pointToPosition(x, y);
                if (position != INVALID_POSITION) {
                    // Adapter items must be MessageItem; a DOWN outside any row keeps the previous
                    // focused item and status.
                    MessageItem data = (MessageItem) getItemAtPosition(position);
                    mFocusedItemView = data.slideView;
                    status = RUNNIG;
                }
                break;
        }

        if (mFocusedItemView != null && status == RUNNIG) {
            mFocusedItemView.onRequireTouchEvent(event);
            // Setting COMPLETED after UP stops later events from reaching this row until a new
            // DOWN lands on a row.
            if(event.getAction()== MotionEvent.ACTION_UP){
                status=COMPLETED;
            }
        }
        Log.d(DeleteListView.class.getName(), "onTouchEvent:" + event.getAction() + "------------------------------------");
    }
}
