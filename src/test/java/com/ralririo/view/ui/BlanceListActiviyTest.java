/*
 * Signs in as user 1001, builds the expected ledger from the store's balanceLog records for that
 * user, and opens the balance screen with a balance passed in the intent. Inserting each record at
 * index 0 reverses the store's order, so the first expected row is the last one stored, which is
 * what a newest-first list should show.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The balance list shows the backend's ledger rows, newest first. */
@RunWith(RobolectricTestRunner.class)
public class BlanceListActiviyTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void balanceListShowsTheBackendsRows() throws Exception {
        AccountScreens.logIn("13800000001", "123456");
        List<Map<String, Object>> ledger = new ArrayList<>();
        for (Map<String, Object> e : Store.list("balanceLog")) {
            if (String.valueOf(e.get("UserId")).startsWith("1001")) {
                ledger.add(0, e);
            }
        }
        BlanceListActiviy screen = Robolectric.buildActivity(BlanceListActiviy.class,
                new Intent().putExtra("blance", "500.00")).setup().get();
        ListView list = screen.findViewById(R.id.list_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);

        assertEquals(ledger.size(), list.getAdapter().getCount());
        // The heading comes from the blance extra, not from the store.
        assertEquals("当前余额：¥500.00", ((TextView) screen.findViewById(R.id.txt_yue)).getText().toString());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(ledger.get(0).get("Remark"), ((TextView) first.findViewById(R.id.title_txt)).getText().toString());
        // Amounts show with two decimals, so a stored 12.5 must read 12.50.
        assertEquals(String.format("%.2f", ((Number) ledger.get(0).get("Amount")).doubleValue()),
                ((TextView) first.findViewById(R.id.price_txt)).getText().toString());
    }
}
