/*
 * Hosts MeFragment in a blank FragmentActivity and logs in as 13800000001, then waits for the
 * login broadcast to refresh the tab. It compares the name, balance, points and two order badges
 * with figures computed from the backend store for user 1001. A pause and resume brings in the
 * certification state. The wallet entry must then start WodeqianbaoActiviy with the balance and
 * coupon figures as extras.
 */
package com.ralririo.view.ui.fragment;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.AccountScreens;
import com.ralririo.view.ui.WodeqianbaoActiviy;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The me tab, refreshed by the login broadcast, shows the backend's profile, money, order badges and certification. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Totals one column of a ledger over user 1001's rows; an empty ledger gives 0. A numeric
     * UserId prints as 1001.0, so .0 is stripped before comparing with 1001.
     */
    private static double sum(String ledger, String key) {
        double total = 0;
        for (Map<String, Object> e : Store.list(ledger)) {
            total += "1001".equals(String.valueOf(e.get("UserId")).replace(".0", "")) ? ((Number) e.get(key)).doubleValue() : 0;
        }
        return total;
    }

    /**
     * Counts user 1001's orders in one status, as a string to compare with the badge text.
     * startsWith matches the id whether it is stored as 1001 or 1001.0. Status 1 is checked
     * against WaitPay and status 5 against WaitReceive.
     */
    private static String badge(int status) {
        int n = 0;
        for (Map<String, Object> o : Store.list("orders")) {
            n += String.valueOf(o.get("UserId")).startsWith("1001") && ((Number) o.get("Status")).intValue() == status ? 1 : 0;
        }
        return String.valueOf(n);
    }

    @Test
    public void loginRefreshesTheTabWithTheBackendsFigures() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        // a tab that an earlier test left behind still holds the one receiver the class registers
        MeFragment.LoginBroadcastReceiver.loginBroadcastReceiver = null;
        MeFragment me = new MeFragment();
        // commitNow attaches the fragment synchronously, so getView already returns the inflated
        // tab on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        View tab = me.getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.login_btn).getVisibility());

        AccountScreens.logIn("13800000001", "123456");
        TextView balance = tab.findViewById(R.id.yue_txt);
        // The balance and the pending-payment badge both fill in after the broadcast. Waiting for
        // both keeps the assertions from running on a half-refreshed tab.
        waitFor(() -> balance.getText().length() > 0 && tab.findViewById(R.id.WaitPay).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.islogin_layout).getVisibility());
        assertEquals("张三", ((TextView) tab.findViewById(R.id.user_id_txt)).getText().toString());
        // The balance is shown with two decimals after ¥: for example, ledger amounts of 100 and
        // 20.5 sum to 120.5 and read ¥120.50.
        assertEquals(String.format("¥%.2f", sum("balanceLog", "Amount")), balance.getText().toString());
        // Points are rounded to a whole number and followed by 分: for example, a sum of 12.6 reads
        // 13分.
        assertEquals(Math.round(sum("pointsLog", "Integral")) + "分", ((TextView) tab.findViewById(R.id.txt_jifen)).getText().toString());
        assertEquals(badge(1), ((TextView) tab.findViewById(R.id.WaitPay)).getText().toString());
        assertEquals(badge(5), ((TextView) tab.findViewById(R.id.WaitReceive)).getText().toString());

        // The certification text is only checked after a pause and resume of the host, which runs
        // the fragment's resume handling again.
        screen.pause().resume();
        TextView certification = tab.findViewById(R.id.certificationState);
        waitFor(() -> certification.getText().length() > 0);
        assertEquals("未认证", certification.getText().toString());

        tab.findViewById(R.id.my_qianbao).performClick();
        Intent wallet = shadowOf(host).getNextStartedActivity();
        assertEquals(WodeqianbaoActiviy.class.getName(), wallet.getComponent().getClassName());
        // The wallet receives the balance without its leading ¥, since substring(1) drops the
        // first character: ¥120.50 is passed as 120.50.
        assertEquals(balance.getText().toString().substring(1), wallet.getStringExtra("blance"));
        assertEquals("30.00", wallet.getStringExtra("PreferentialAmount"));
        assertEquals("0.00", wallet.getStringExtra("RegisterCouponCount"));
    }
}
