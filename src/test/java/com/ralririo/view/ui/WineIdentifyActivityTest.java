/*
 * Opens the wine identify screen through GoToActivity from a plain caller activity. It checks that
 * the list shows the three wines of assets/wine.db, the first titled 白酒 with a non-zero icon.
 * Clicking that wine must fill the identify text with both its identify ways and a web friend's
 * note.
 */
package com.ralririo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.bean.IdentifyWine;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Wine identify lists the wines of assets/wine.db and shows a wine's identify ways and web friends' notes. */
@RunWith(RobolectricTestRunner.class)
public class WineIdentifyActivityTest {

    @Test
    public void listsTheWinesOfWineDb() {
        // the app's own data directory, which a device has before the app runs
        new File(Environment.getDataDirectory(), "data/com.ralririo.view").mkdirs();
        // A blank activity acts as the caller, so the test starts the screen with the exact intent
        // GoToActivity builds, retrieved through getNextStartedActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GoToActivity.toWineIdentifyActivity(caller);
        WineIdentifyActivity activity = Robolectric.buildActivity(WineIdentifyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.wine_lv);
        assertEquals(3, list.getAdapter().getCount());
        IdentifyWine first = (IdentifyWine) list.getAdapter().getItem(0);
        assertEquals("白酒", first.getTitle());
        assertNotEquals(0, first.getIcon());
        // A null view is passed: the click is identified by position 0 and the wine's id alone,
        // and the detail text updates synchronously.
        list.performItemClick(null, 0, first.getId());
        String shown = ((TextView) activity.findViewById(R.id.txt_identify)).getText().toString();
        assertTrue(shown, shown.contains("看酒花") && shown.contains("老酒友：白酒挂杯明显"));
    }
}
