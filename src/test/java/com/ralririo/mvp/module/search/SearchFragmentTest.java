/*
 * Searches through the SEARCH page opened with a key word and checks result counts, sorting, the
 * shipping filter, paging and the empty view against the backend. The row and rows helpers read
 * the adapter and bound holders, so their conditions keep failing until the page has loaded, and
 * waitFor retries them.
 */
package com.ralririo.mvp.module.search;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search results, sort, the filter drawer and the empty state, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    public static Activity search(String keyWord) {
        Bundle args = new Bundle();
        args.putString("key_word", keyWord);
        return ScreenDriver.open(SimpleBackPage.SEARCH, args);
    }

    /** The product name shown in the result row at the position. */
    public static String row(Activity page, int position) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The name is the first child of the productContent group; with no bound holder at that
        // position the empty string is returned, so a comparison against a name fails and is
        // retried.
        return holder == null ? "" : ((TextView) ((ViewGroup) holder.itemView.findViewById(R.id.productContent)).getChildAt(0)).getText().toString();
    }

    public static Callable<Boolean> rows(final Activity page, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == count;
            }
        };
    }

    @Test
    public void keywordSortAndFilterNarrowTheListAndAnUnknownKeywordShowsEmpty() throws Exception {
        final Activity page = search("金樽");
        // The keyword gives six results before any sort or filter.
        waitFor(rows(page, 6));
        assertEquals("金樽 窖藏 52度", row(page, 0));

        // Sorting by price must put a different product at the top.
        page.findViewById(R.id.priceSort).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "金樽 礼盒 53度".equals(row(page, 0));
            }
        });

        // Choosing the shipping filter and confirming narrows the six results to four.
        page.findViewById(R.id.shipping).performClick();
        page.findViewById(R.id.confirm).performClick();
        waitFor(rows(page, 4));

        final Activity none = search("没有这种酒");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.findViewById(R.id.baseEmptyView).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void filterAfterLoadMoreShowsTheFilteredFirstPageAlone() throws Exception {
        // An empty keyword loads a first page of ten rows.
        Activity page = search("");
        waitFor(rows(page, 10));
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Scrolling to position 9 reaches the list end, confirmed once the list can no longer
        // scroll down, so the refresh layout takes the drag below as a load-more.
        list.scrollToPosition(9);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !list.canScrollVertically(1);
            }
        });
        View refresh = page.findViewById(R.id.smartRefreshLayout);
        long now = SystemClock.uptimeMillis();
        // A drag from y 300 to y 60, 240 px upward under one down time, pulls the footer and loads
        // the next page, 10 + 5 = 15 rows.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 60, 0));
        waitFor(rows(page, 15));

        // Filtering after that shows 10 rows, so the filtered first page replaces the loaded pages
        // instead of being appended to them.
        page.findViewById(R.id.shipping).performClick();
        page.findViewById(R.id.confirm).performClick();
        waitFor(rows(page, 10));
    }
}
