/*
 * Starts AppStart under Robolectric, advances the main looper past its delay and reads which
 * activity it launched. It covers the first-run guide, the advert page and the direct jump to
 * MainActivity. The branch depends on the is_first_start preference and on the ad record's IsShow
 * field in the backend Store. afterSplash and next poll Robolectric's record of started
 * activities. The @After hook puts IsShow back to 1, so a test that refuses the advert does not
 * change what later tests see.
 */
package com.ralririo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.ADEntity;
import com.ralririo.view.ui.GuidActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash, then the first-run guide, the advert, or straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @After
    public void showAdvertAgain() {
        // Runs after every test, not only the one that sets 0, because JUnit does not fix test
        // order and Store stays shared across them.
        Store.map("ad").put("IsShow", 1);
    }

    /** Runs the splash past its 2 s and waits for the page it opens. */
    static Intent afterSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // idleFor advances Robolectric's clock by 2 s, which fires the splash's delayed post
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash);
    }

    static Intent next(Activity from) throws InterruptedException {
        Intent next = null;
        // Up to 200 passes of 25 ms, about 5 s, because the next page can open only after a
        // backend reply is posted back to the main looper.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started page is
            // reported once.
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no page was opened", next);
        return next;
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToTheMainScreen() throws Exception {
        Intent guide = afterSplash();
        assertEquals(GuidActivity.class.getName(), guide.getComponent().getClassName());

        // The guide is built from the captured intent, because Robolectric records the start but
        // does not launch the activity.
        GuidActivity guidActivity = Robolectric.buildActivity(GuidActivity.class, guide).setup().get();
        ViewPager pager = guidActivity.findViewById(R.id.guid_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the 4 pages, where the start button is clicked.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        guidActivity.findViewById(R.id.guide_start).performClick();
        assertEquals(MainActivity.class.getName(), next(guidActivity).getComponent().getClassName());
        // Finishing the guide stores false, overriding the default true passed here, so later
        // launches take the advert or main path.
        assertEquals(false, SharedPreferencesUtil.get(RuntimeEnvironment.getApplication(), "is_first_start", true));
    }

    @Test
    public void laterRunShowsTheBackendsAdvertThenTheMainScreen() throws Exception {
        // Set before the splash is built so that it reads a returning user.
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "is_first_start", false);
        Intent advert = afterSplash();
        assertEquals(SimpleBackActivity.class.getName(), advert.getComponent().getClassName());
        // The advert is a SimpleBackActivity page chosen by the page extra, with the advert bean
        // passed inside the args bundle.
        assertEquals(SimpleBackPage.ADVERTISEMENT.getValue(), advert.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        ADEntity ad = (ADEntity) advert.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getSerializable("advertisement_bean");
        // The image source must come through unchanged from the backend's ad record.
        assertEquals(Store.map("ad").get("ImgSrc"), ad.getImgSrc());

        SimpleBackActivity page = Robolectric.buildActivity(SimpleBackActivity.class, advert).setup().get();
        // Three seconds of clock time covers the advert's countdown before it opens the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void refusedAdvertGoesStraightToTheMainScreen() throws Exception {
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "is_first_start", false);
        Store.map("ad").put("IsShow", 0);
        // With IsShow at 0, the splash opens MainActivity itself, with no advert page between.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
