/*
 * Opens AddressCheckActivity through its toActivityForResult helper from a bare caller, taps the
 * current-position row, checks the map-picker intent it starts and then builds the picker from
 * that same intent.
 */
package com.ralririo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralririo.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Delivery area: the current-position row opens the map picker in select mode, and the picker opens. */
@RunWith(RobolectricTestRunner.class)
public class AddressCheckActivityTest {

    @Test
    public void currentPositionOpensTheMapInSelectMode() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddressCheckActivity.toActivityForResult(caller, 2, 1);
        AddressCheckActivity check = Robolectric.buildActivity(AddressCheckActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        check.findViewById(R.id.ll_local_position).performClick();
        Intent map = shadowOf(check).getNextStartedActivity();
        assertEquals(AddressMapActiviy.class.getName(), map.getComponent().getClassName());
        // The flag's fallback here is false, so the test fails if the extra is missing.
        assertTrue(map.getBooleanExtra("isSelectCurrentArea", false));
        AddressMapActiviy picker = Robolectric.buildActivity(AddressMapActiviy.class, map).setup().get();
        // A non-null location client shows the picker got through its setup.
        assertTrue(picker.mLocationClient != null);
    }
}
