/*
 * Follows a share code end to end. The goods page for pid 3 is opened and its share dialog copies
 * the code. A newly created MainActivity finds the code on the clipboard, shows the product name
 * in a dialog and empties the clipboard. The dialog's open button then starts a SimpleBackActivity
 * that loads the same goods. The expected name is read from the backend store, so the test follows
 * whatever data it holds.
 */
package com.ralririo.view.ui.base;

import static com.ralririo.mvp.base.ScreenDriver.dialogWith;
import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.utils.ClipboardUtils;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A share code copied from the goods page is looked up when a screen comes to the front and opens those goods. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void aCodeCopiedFromTheGoodsPageOpensThoseGoods() throws Exception {
        Bundle args = new Bundle();
        args.putString("pid", "3");
        final SimpleBackActivity page = ScreenDriver.open(SimpleBackPage.PRODUCT_DETAIL, args);
        // The store record's ProductName is the name that both the goods page and the share dialog
        // must show.
        final String name = (String) Store.find("products", "PID", 3).get("ProductName");
        // The name is read from the product_name view inside productInfo. It arrives from the
        // backend asynchronously, hence the wait.
        waitFor(() -> name.equals(text(page.getWindow().getDecorView(), R.id.productInfo, R.id.product_name)));
        page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.share).performClick(); // the page's own, not the hidden header's
        ShadowDialog.getLatestDialog().findViewById(R.id.copy_kouling).performClick();
        // dialogWith finds the dialog that holds kouling_enter, which the copy step opened, and
        // its button completes the copy.
        dialogWith(R.id.kouling_enter).findViewById(R.id.kouling_enter).performClick();

        // Creating MainActivity brings a screen to the front, which is the moment the clipboard is
        // checked for a code.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = dialogWith(R.id.kouling_open_btn);
        assertEquals(name, ((TextView) dialog.findViewById(R.id.kouling_content)).getText().toString());
        assertEquals("", ClipboardUtils.getClipboardContent(main)); // used up: no later screen shows it again
        dialog.findViewById(R.id.kouling_open_btn).performClick();
        // ScreenDriver.next takes the activity that the open button started, so the wait below
        // runs on the new goods page.
        final SimpleBackActivity goods = ScreenDriver.next(main, SimpleBackActivity.class);
        waitFor(() -> name.equals(text(goods.getWindow().getDecorView(), R.id.productInfo, R.id.product_name)));
    }
}
