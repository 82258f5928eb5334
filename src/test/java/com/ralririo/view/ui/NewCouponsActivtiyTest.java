/*
 * Drives the coupon screen against the test backend after logging in as a seeded user: the wallet
 * opens it, an unknown activation code leaves the usable count alone and shows the server's
 * message, and a valid code adds one row and raises the count in the tab label by one. The confirm
 * button then finishes with RESULT_OK and the typed code in "CardNum". The Runnable from
 * AccountScreens.keep for "coupons" and "activationCodes" runs in finally whether the test passes
 * or fails.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.view.R;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet opens the coupons; activating a code adds its coupon to the usable list, an unknown code gets the server's message; the confirm button hands the typed code back. */
@RunWith(RobolectricTestRunner.class)
public class NewCouponsActivtiyTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Looks the list up on every call because the waits below first check that it exists.
     */
    private static ListView coupons(NewCouponsActivtiy screen) {
        return screen.findViewById(R.id.order_list);
    }

    @Test
    public void activatingACodeAddsItsCouponToTheList() throws Exception {
        Runnable restore = AccountScreens.keep("coupons", "activationCodes");
        try {
            AccountScreens.logIn("13800000001", "123456");
            // The wallet gets the balance and discount extras it reads when opening, and a click
            // on its discount row leads to the coupon screen.
            WodeqianbaoActiviy wallet = Robolectric.buildActivity(WodeqianbaoActiviy.class,
                    new Intent().putExtra("blance", "500.00").putExtra("PreferentialAmount", "30.00")).setup().get();
            wallet.findViewById(R.id.txt_preferential).performClick();
            NewCouponsActivtiy screen = ScreenDriver.next(wallet, NewCouponsActivtiy.class);
            assertEquals("优惠券", ((TextView) screen.findViewById(R.id.title_txt)).getText().toString());
            RadioButton usable = screen.findViewById(R.id.keshiyong);
            // The tab label starts with the usable prefix only after the first reply, so the count
            // and row number are read only after that.
            waitFor(() -> coupons(screen) != null && usable.getText().toString().startsWith("可使用("));
            String count = usable.getText().toString();
            int before = coupons(screen).getAdapter().getCount();

            ((TextView) screen.findViewById(R.id.code_txt)).setText("NO-SUCH-CODE");
            screen.findViewById(R.id.active_btn).performClick();
            waitFor(() -> ShadowToast.showedToast("激活码无效或已使用"));
            // The refused code must leave the usable label as it was.
            assertEquals(count, usable.getText().toString());

            ((TextView) screen.findViewById(R.id.code_txt)).setText("ACT2024");
            screen.findViewById(R.id.active_btn).performClick();
            // A valid code adds exactly one row; with 3 rows before, the wait ends at 4 and the
            // label must read the prefix with 4 in parentheses.
            waitFor(() -> coupons(screen) != null && coupons(screen).getAdapter().getCount() == before + 1);
            assertEquals("可使用(" + (before + 1) + ")", usable.getText().toString());

            ((TextView) screen.findViewById(R.id.code_txt)).setText("ACT2024");
            // The confirm button hands back whatever is typed in the code field, checked through
            // the result code and the "CardNum" extra.
            screen.findViewById(R.id.loginout_btn).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals("ACT2024", shadowOf(screen).getResultIntent().getStringExtra("CardNum"));
        } finally {
            restore.run();
        }
    }
}
