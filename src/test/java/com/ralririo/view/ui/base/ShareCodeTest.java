package com.ralririo.view.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.utils.ClipboardUtils;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J5: a share code (口令) copied to the clipboard is looked up when a screen comes to the front and opens the goods. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void copiedShareCodeOpensTheSharedGoods() throws Exception {
        Map<String, Object> share = Store.find("shares", "Type", 1);
        ClipboardUtils.setClipboardContent(RuntimeEnvironment.getApplication(), "复制这条消息 " + share.get("Tag") + " 打开酒商城");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog dialog = null;
        for (int i = 0; i < 200 && (dialog == null || dialog.findViewById(R.id.kouling_open_btn) == null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no share-code dialog", dialog.findViewById(R.id.kouling_open_btn));
        assertEquals(share.get("Title"), ((TextView) dialog.findViewById(R.id.kouling_content)).getText().toString());

        dialog.findViewById(R.id.kouling_open_btn).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(SimpleBackPage.PRODUCT_DETAIL.getValue(), goods.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals(share.get("Target"), goods.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));
    }
}
