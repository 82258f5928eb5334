package com.ralririo.mvp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingAdapterTest {

    static class NameAdapter extends BaseBindingAdapter<String> {
        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, String data) {
            ((TextView) viewHolder.itemView).setText(data);
        }
    }

    @Test
    public void aTappedRowReportsItsItemAndPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NameAdapter adapter = new NameAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.addDatas(Arrays.asList("old"));
        adapter.clear();
        adapter.addDatas(Arrays.asList("红酒", "白酒", "啤酒"));
        final Object[] clicked = new Object[3];
        adapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, String data) {
                clicked[0] = holder;
                clicked[1] = position;
                clicked[2] = data;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.getChildAt(1);
        assertEquals("白酒", ((TextView) row).getText().toString());
        row.performClick();

        assertSame(list.getChildViewHolder(row), clicked[0]);
        assertEquals(1, clicked[1]);
        assertEquals("白酒", clicked[2]);
    }
}
