/*
 * Feeds decoded text straight into the scanner fragment and checks where the app goes next. A code
 * with type 1 opens the product detail page with the tag as "pid"; another type opens nothing and
 * shows the bad-code toast. scan covers the standalone scan screen, and scanFromTheFindTab covers
 * the scanner started for a result from the Find tab, with the result handed back to the main
 * screen by hand.
 */
package com.ralririo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The scan screen hands the scanner's decoded text on: a goods code opens goods, anything else is a bad code. */
@RunWith(RobolectricTestRunner.class)
public class SaoyisaoActicityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Calls handleDecode on the fragment in the scan screen's container directly, then idles the
     * main looper so the posted reaction runs.
     */
    private static SaoyisaoActicity scan(String text) {
        SaoyisaoActicity activity = Robolectric.buildActivity(SaoyisaoActicity.class).setup().get();
        CaptureFragment capture = (CaptureFragment) activity.getSupportFragmentManager().findFragmentById(com.ralririo.view.R.id.fl_my_container);
        capture.handleDecode(text);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aGoodsCodeOpensTheGoods() {
        // Type 1 with tag 5 must start the page host with the product detail page and "pid" set to
        // "5".
        Intent intent = shadowOf(scan("http://m.shop.example/app?type=1&tag=5")).getNextStartedActivity();
        assertEquals(SimpleBackPage.PRODUCT_DETAIL.getValue(), intent.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("5", intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));
    }

    /** Scans the text from the Find tab of the main screen, as the app starts the scanner there, and hands the result back. */
    private static MainActivity scanFromTheFindTab(String text) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles after the tab click so the Find tab is in place before its scan button is clicked.
        main.findViewById(com.ralririo.view.R.id.tab_type).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(com.ralririo.view.R.id.txt_saosao).performClick();
        // The app starts the scanner for a result; clearing the started list keeps only starts
        // made after the result comes back.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner.intent).setup().get();
        ((CaptureFragment) capture.getSupportFragmentManager().getFragments().get(0)).handleDecode(text);
        // Passes the scanner's result code and Intent back to the main screen as the framework
        // would when the scanner finishes.
        shadowOf(main).receiveResult(scanner.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return main;
    }

    @Test
    public void aCodeScannedFromTheFindTabOpensItsGoodsOrIsABadCode() {
        // Tag 7 with type 1 must open product 7.
        Intent intent = shadowOf(scanFromTheFindTab("http://m.shop.example/app?type=1&tag=7")).getNextStartedActivity();
        assertEquals("7", intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));

        // Type 7 starts nothing and leaves the bad-code toast.
        assertNull(shadowOf(scanFromTheFindTab("http://m.shop.example/app?type=7&tag=5")).getNextStartedActivity());
        assertEquals("该二维码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyOtherCodeIsABadCode() {
        // The standalone scan screen must refuse the same code the same way.
        assertNull(shadowOf(scan("http://m.shop.example/app?type=7&tag=5")).getNextStartedActivity());
        assertEquals("该二维码错误", ShadowToast.getTextOfLatestToast());
    }
}
