/*
 * A vertical LinearLayout filled from an adapter without recycling. setAdapter links the adapter
 * to the layout, and each notifDataChange removes every child and builds one view per position.
 */
package com.ralririo.view.ui.weget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ListLayout extends LinearLayout {
    private List<SoftReference<ListLayoutHoderView>> hoderViews;
    private ListLayoutAdapter adapter;

    public ListLayout(Context context) {
        super(context);

    }

    public ListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets vertical orientation; the one-argument constructor keeps
        // LinearLayout's default orientation.
        setOrientation(VERTICAL);
        hoderViews = new ArrayList<SoftReference<ListLayoutHoderView>>();
    }

    public void setAdapter(ListLayoutAdapter adapter) {

        this.adapter = adapter;
        this.adapter.setListLayout(this);
    }

    public abstract static class ListLayoutAdapter {
        private ListLayout listLayout;


        public abstract int getCount();

        public abstract void bindData(int position, ListLayoutHoderView hoderView);

        public abstract ListLayoutHoderView bindView(int position, View convertView);

        // 清空后按当前数据重新生成全部条目
        public void notifDataChange() {
            // setAdapter must have run first, since listLayout is set only there. For each
            // position, bindView gets a null convertView and must create the holder; its view is
            // added before bindData fills it. A count of 0 leaves the layout empty.
            int size = getCount();
            listLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                View view=null;
                ListLayoutHoderView hoderView = bindView(i, view);
                listLayout.addView(hoderView.getView());
                bindData(i, hoderView);
            }
        }

        private void setListLayout(ListLayout listLayout) {
            this.listLayout = listLayout;
        }


    }


    public abstract static class ListLayoutHoderView {
        public ListLayoutHoderView(View view) {
            this.view = view;
        }

        private View view;

        /**
         * Private, yet ListLayout's code can use it because both classes are nested in ListLayout.
         */
        private View getView() {
            return view;
        }

    }
}
