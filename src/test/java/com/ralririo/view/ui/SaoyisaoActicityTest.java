package com.ralririo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.ui.fragment.FindFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J15: the scan screen hands the scanner's decoded text on: a goods code opens goods, anything else is a bad code. */
@RunWith(RobolectricTestRunner.class)
public class SaoyisaoActicityTest {

    private static SaoyisaoActicity scan(String text) {
        SaoyisaoActicity activity = Robolectric.buildActivity(SaoyisaoActicity.class).setup().get();
        CaptureFragment capture = (CaptureFragment) activity.getSupportFragmentManager().findFragmentById(com.ralririo.view.R.id.fl_my_container);
        capture.handleDecode(text);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aGoodsCodeOpensTheGoods() {
        Intent intent = shadowOf(scan("http://m.shop.example/app?type=1&tag=5")).getNextStartedActivity();
        assertEquals(SimpleBackPage.PRODUCT_DETAIL.getValue(), intent.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("5", intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));
    }

    @Test
    public void aGoodsCodeScannedFromTheFindTabOpensTheGoods() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = FindFragment.install();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        find.getView().findViewById(com.ralririo.view.R.id.txt_saosao).performClick();
        Intent scanner = shadowOf(host).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        ((CaptureFragment) capture.getSupportFragmentManager().getFragments().get(0)).handleDecode("http://m.shop.example/app?type=1&tag=7");
        shadowOf(host).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("7", intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));
    }

    @Test
    public void anyOtherCodeIsABadCode() {
        assertNull(shadowOf(scan("http://m.shop.example/app?type=7&tag=5")).getNextStartedActivity());
        assertEquals("该二维码错误", ShadowToast.getTextOfLatestToast());
    }
}
