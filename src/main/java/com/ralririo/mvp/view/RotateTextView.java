/*
 * A TextView drawn rotated by mDegrees (0 by default) around its centre. Only drawing changes;
 * measuring and touch handling stay unrotated.
 */
package com.ralririo.mvp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn rotated by a number of degrees around its centre (corner labels).
 */
public class RotateTextView extends AppCompatTextView {
    private int mDegrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegrees(int degrees) {
        mDegrees = degrees;
        // Calls invalidate so that the new angle is drawn.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from affecting anything drawn on the canvas after
        // this view.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
