/*
 * DrawerLayout insists on EXACTLY measure specs. Rewrapping each spec's size as EXACTLY lets this
 * layout sit inside wrap_content parents, where it takes the full size the parent offers.
 */
package com.ralririo.mvp.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * DrawerLayout that measures with EXACTLY specs, so it also works inside wrap_content parents.
 */
public class ExactlyDrawerLayout extends DrawerLayout {

    public ExactlyDrawerLayout(Context context) {
        super(context);
    }

    public ExactlyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactlyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED the incoming size may be 0, which then becomes an exact size of 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
    }
}
