package com.ralririo.view.intentproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.ui.ActiveWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fendario:// link, resolved through the manifest's filter, opens its page and the proxy closes. */
@RunWith(RobolectricTestRunner.class)
public class IntentProxyTest {

    @Test
    public void keywordLinkOpensTheSearchPageWithTheKeyword() {
        // The x parameter is percent-encoded UTF-8, so the proxy has to decode it before putting
        // it in the bundle.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fendario://keySearchResult?x=%E7%99%BD%E9%85%92"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest's intent filter routes
        // this scheme and host to IntentProxy, not only that the proxy handles the intent.
        assertEquals(IntentProxy.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // setup runs create, start and resume, so by the time get returns the proxy has already
        // started its target.
        IntentProxy proxy = Robolectric.buildActivity(IntentProxy.class, link).setup().get();
        Intent page = shadowOf(proxy).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SimpleBackPage.SEARCH.getValue(), page.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("白酒", page.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("key_word"));
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void aLinkWithMoreParametersGivesTheFirstOnesValue() {
        // A second parameter after the keyword must neither be appended to the keyword nor replace
        // it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fendario://keySearchResult?x=%E7%99%BD%E9%85%92&from=share"));
        IntentProxy proxy = Robolectric.buildActivity(IntentProxy.class, link).setup().get();
        Intent page = shadowOf(proxy).getNextStartedActivity();
        assertEquals("白酒", page.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("key_word"));
    }

    @Test
    public void aWebLinkOpensOnlyTheAppsOwnPages() {
        // The url parameter here is on the host the proxy accepts, so it is passed through
        // unchanged as the weburl extra.
        IntentProxy own = Robolectric.buildActivity(IntentProxy.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fendario://webView?url=http://m.shop.example/act/1"))).setup().get();
        Intent page = shadowOf(own).getNextStartedActivity();
        assertEquals(ActiveWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.shop.example/act/1", page.getStringExtra("weburl"));

        IntentProxy foreign = Robolectric.buildActivity(IntentProxy.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fendario://webView?url=http://pages.other.example/login"))).setup().get();
        // For the other host nothing is started, and the proxy still finishes.
        assertNull(shadowOf(foreign).getNextStartedActivity());
        assertTrue(foreign.isFinishing());
    }
}
