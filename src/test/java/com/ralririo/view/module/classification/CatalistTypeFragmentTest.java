/*
 * Opens MainActivity on its category tab against BackendServer and waits for the right-hand grid
 * to load two level-three types. It then checks the level-one title and both type names. Tapping
 * the second type must start SimpleBackActivity with that type's id as the search argument. The
 * test then builds that activity and uses SearchFragmentTest's helpers to wait for two result rows
 * and read the first.
 */
package com.ralririo.view.module.classification;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.module.search.SearchFragmentTest;
import com.ralririo.view.R;
import com.ralririo.view.ui.MainActivity;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category tab of MainActivity, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CatalistTypeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void gridShowsLevelThreeNamesAndATapSearchesThatType() throws Exception {
        // tab_index carries a view id rather than a position, and the view id selects which tab
        // MainActivity shows.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_index", R.id.tab_flash_shopping);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // The grid is filled after an asynchronous load, so the condition checks both that the
        // view exists and that its adapter already holds the two expected types.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.lv_right) != null && ((GridView) main.findViewById(R.id.lv_right)).getCount() == 2;
            }
        });
        GridView grid = (GridView) main.findViewById(R.id.lv_right);
        assertEquals("白酒", ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
        // getView builds a fresh row from the adapter, so the names are read without depending on
        // the grid's laid-out children.
        assertEquals("高度浓香", text(grid.getAdapter().getView(0, null, grid), R.id.type_name));
        assertEquals("低度浓香", text(grid.getAdapter().getView(1, null, grid), R.id.type_name));

        // Position 1 with id 1 is the second grid item, whose type id the backend gives as 112,
        // the value checked below.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("112", search.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("type_id"));
        // Building the started intent runs the search screen with that type id, so its two result
        // rows come from the backend for type 112.
        SimpleBackActivity results = Robolectric.buildActivity(SimpleBackActivity.class, search).setup().get();
        waitFor(SearchFragmentTest.rows(results, 2));
        assertEquals("金樽 柔和 38度", SearchFragmentTest.row(results, 0));
    }
}
