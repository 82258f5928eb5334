package com.ralririo.mvp.base;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.module.search_similar.SearchSimilarFragment;
import com.ralririo.view.R;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page host: UIHelper opens a page in it, under the page's title, and it hands its results on to the page. */
@RunWith(RobolectricTestRunner.class)
public class SimpleBackActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void aPageOpensUnderItsTitleAndTheHostsResultReachesIt() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt(SearchSimilarFragment.PRODUCT_ID, 201);
        UIHelper.showSimpleBack(from, SimpleBackPage.SEARCH_SIMILAR, args);
        final SimpleBackActivity host = ScreenDriver.next(from, SimpleBackActivity.class);

        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchSimilarFragment);
        assertEquals(host.getString(R.string.search_similar), text(host.getWindow().getDecorView(), R.id.headerTitle));
        final RecyclerView offers = (RecyclerView) host.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return offers.getAdapter().getItemCount() == 2;
            }
        });

        // A result for the host's own request goes on to the page, which loads its list again.
        host.startActivityForResult(new Intent(Intent.ACTION_VIEW), 1);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, host.findViewById(R.id.baseLoadingView).getVisibility());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.findViewById(R.id.baseLoadingView).getVisibility() == View.GONE
                        && offers.getAdapter().getItemCount() == 2;
            }
        });
    }
}
