/*
 * Registers itself on the activity's content view for global layout callbacks. On each layout it
 * takes the root view height minus the bottom of the visible window frame as the keyboard height,
 * and reports to the listener only when that height changes.
 */
package cn.brisarex.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：内容区可见高度变小即键盘弹出，差值为键盘高度
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;

    /**
     * Starts at -1 because the computed height is never negative, so the first layout always
     * reports, even with the keyboard hidden (height 0).
     */
    private int mKeyboardHeight = -1;

    private KeyBoardListener mKeyBoardListener;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        // Example: a root height of 2000 and a visible bottom of 1200 give 800, at least 500, so
        // it counts as a keyboard; a gap of 120 is reset to 0.
        int keyboardHeight = screenHeight - visible.bottom;
        // 小于屏幕高度的 1/4 视为导航栏等，不是键盘
        if (keyboardHeight < screenHeight / 4) {
            keyboardHeight = 0;
        }
        if (keyboardHeight != mKeyboardHeight) {
            mKeyboardHeight = keyboardHeight;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
            }
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
