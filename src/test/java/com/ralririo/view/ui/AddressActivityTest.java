/*
 * Walks one address through the whole address-book flow for the signed-in user 1001: list, add
 * with a preset tag and a three-step area pick, set as default, then delete. AccountScreens.keep
 * copies the store's addresses list first and the finally block restores it, so the records the
 * test adds, changes and deletes do not reach other tests. Each step compares the adapter's count
 * with before, the user's record count in the store, and reads the saved record back from the
 * store.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.view.R;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A new address (region from the area picker, a preset tag) appears in the list; set default and delete reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static void pick(ListView list, int position) {
        // Builds the row view itself because performItemClick needs a view; the position is also
        // passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Returns the index of the first row whose name field equals name, or -1; each call inflates
     * rows afresh through getView with no recycled view.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void newAddressIsListedAndDefaultAndDeleteReachTheBackend() throws Exception {
        Runnable restore = AccountScreens.keep("addresses");
        try {
            AccountScreens.logIn("13800000001", "123456");
            // Records whose Uid starts with 1001 belong to the user; the list must show exactly
            // that many.
            int before = Store.list("addresses").stream().mapToInt(a -> String.valueOf(a.get("Uid")).startsWith("1001") ? 1 : 0).sum();
            ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
            AddressActivity screen = controller.get();
            ListView list = screen.findViewById(R.id.list_lv);
            waitFor(() -> list.getAdapter().getCount() == before);

            screen.findViewById(R.id.right_txt).performClick();
            EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            ((TextView) edit.findViewById(R.id.name)).setText("王五");
            ((TextView) edit.findViewById(R.id.mobile)).setText("13811112222");
            ((TextView) edit.findViewById(R.id.detail_address)).setText("湖滨路1号");
            CheckBox company = edit.findViewById(R.id.companyTag);
            CheckBox shop = edit.findViewById(R.id.shopTag);
            CheckBox client = edit.findViewById(R.id.clientTag);
            // Two clicks on one tag select it and then deselect it, leaving no tag checked.
            shop.performClick();
            shop.performClick();
            assertFalse(company.isChecked() || shop.isChecked() || client.isChecked());
            // The company tag is the one later saved as Label 公司.
            company.performClick();

            edit.findViewById(R.id.address).performClick();
            Intent toArea = shadowOf(edit).getNextStartedActivity();
            AreaActivity area = Robolectric.buildActivity(AreaActivity.class, toArea).setup().get();
            ListView areas = area.findViewById(R.id.rv_list);
            waitFor(() -> areas.getAdapter().getCount() > 0);
            // Three picks of the first entry step through province, city and district.
            pick(areas, 0);
            pick(areas, 0);
            pick(areas, 0);
            // The picker's result intent is handed back by hand to the edit screen as its activity
            // result.
            shadowOf(edit).receiveResult(toArea, Activity.RESULT_OK, shadowOf(area).getResultIntent());
            assertEquals("浙江省 杭州市 西湖区", ((TextView) edit.findViewById(R.id.address)).getText().toString());
            edit.findViewById(R.id.submit).performClick();
            waitFor(edit::isFinishing);

            // Pausing and resuming the list screen makes it load again, now including the new
            // record.
            controller.pause().resume();
            waitFor(() -> list.getAdapter().getCount() == before + 1);
            Map<String, Object> saved = Store.find("addresses", "ReceiveName", "王五");
            assertEquals("公司", saved.get("Label"));
            assertEquals("西湖区", saved.get("District"));

            list.getAdapter().getView(rowOf(list, "王五"), null, list).findViewById(R.id.check_on).performClick();
            // Setting the default is stored as the string 1, not a number.
            waitFor(() -> "1".equals(saved.get("IsDefault")));
            // Exactly one of the user's addresses is the default afterwards.
            assertEquals(1, Store.list("addresses").stream()
                    .filter(a -> String.valueOf(a.get("Uid")).startsWith("1001") && "1".equals(a.get("IsDefault"))).count());

            // The row is rebuilt on each check so the check box reflects the adapter's current
            // data.
            waitFor(() -> ((CompoundButton) list.getAdapter().getView(rowOf(list, "王五"), null, list)
                    .findViewById(R.id.check_on)).isChecked());
            list.getAdapter().getView(rowOf(list, "王五"), null, list).findViewById(R.id.txt_delete).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Deleting brings the count back to the starting value.
            waitFor(() -> list.getAdapter().getCount() == before);
            assertNull(Store.find("addresses", "ReceiveName", "王五"));
        } finally {
            restore.run();
        }
    }
}
