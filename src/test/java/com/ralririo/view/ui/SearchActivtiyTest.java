/*
 * Drives the search screen under Robolectric against the local backend, which is started once per
 * class. The first test types a keyword and waits for three suggestions. It then submits and
 * expects SimpleBackActivity to start with the keyword under key_word. A fresh search screen then
 * lists that keyword as a recent search until the clear button empties the list. The second test
 * checks that submitting an empty field leaves the screen open.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.view.R;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search entry with its suggestions and recent searches, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivtiyTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Builds a waitFor condition on the recent-search list. getCount includes the footer, so an
     * empty history reads 1 and a single keyword reads 2.
     */
    static Callable<Boolean> recent(final SearchActivtiy entry, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the list's footer holds the clear button
                return ((ListView) entry.findViewById(R.id.all_search_lv)).getCount() == count + 1;
            }
        };
    }

    @Test
    public void submittedKeywordOpensResultsAndLandsInRecentSearches() throws Exception {
        final SearchActivtiy entry = Robolectric.buildActivity(SearchActivtiy.class).setup().get();
        ((EditText) entry.findViewById(R.id.search_txt)).setText("红庄 干红");
        // Suggestions arrive from the backend asynchronously, so the test polls until the list is
        // visible with three rows before it submits.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView suggestions = (ListView) entry.findViewById(R.id.search_list);
                return suggestions.getVisibility() == View.VISIBLE && suggestions.getCount() == 3;
            }
        });

        entry.findViewById(R.id.top_search_txt).performClick();
        Intent results = shadowOf(entry).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("红庄 干红", results.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("key_word"));

        // A second, separately built instance shows that the submitted keyword was kept: it is the
        // single recent entry, at position 0.
        SearchActivtiy again = Robolectric.buildActivity(SearchActivtiy.class).setup().get();
        waitFor(recent(again, 1));
        assertEquals("红庄 干红", ((ListView) again.findViewById(R.id.all_search_lv)).getItemAtPosition(0));
        // The clear button sits in the list footer. After it is clicked, the count falls back to
        // the footer alone.
        again.findViewById(R.id.chang_all_search_btn).performClick();
        waitFor(recent(again, 0));
    }

    @Test
    public void searchingWithAnEmptyFieldKeepsTheScreenOpen() {
        // With no text in the field, submitting must not close the screen, so isFinishing stays
        // false.
        SearchActivtiy entry = Robolectric.buildActivity(SearchActivtiy.class).setup().get();
        entry.findViewById(R.id.top_search_txt).performClick();
        assertFalse(entry.isFinishing());
    }
}
