/*
 * Walks the company certification flow: the info form checks the legal person's ID number, the
 * upload page takes three gallery photos, and submitting writes a certification for user 1001 into
 * the backend store. The submitted page and the state page follow. Each page after the first is
 * built from the intent the previous one started, so the steps must run in the order the app
 * launches them.
 */
package com.ralririo.mvp.module.company_certification;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.texts;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Company info, then the photos, sets the certification pending on the backend; the state page shows it. */
@RunWith(RobolectricTestRunner.class)
public class SubmitCompanyInfoFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** User 1001 starts and ends uncertified: the other tests share the backend's store. */
    @Before
    @After
    public void uncertified() {
        // String.valueOf matches StoreID whether the store holds it as a number or a string.
        Store.list("certifications").removeIf(c -> "1001".equals(String.valueOf(c.get("StoreID"))));
    }

    @Test
    public void submittingTheCompanyWithPhotosMakesItPending() throws Exception {
        // The certification is stored under this cached user id, which the lookup by StoreID
        // "1001" below depends on.
        CacheLoginUtil.cacheUserId("1001");
        Bundle args = new Bundle();
        // The phone number comes in through the arguments and prefills the contact field.
        args.putString(SubmitCompanyInfoFragment.PHONE_NO, "13800000001");
        SimpleBackActivity info = ScreenDriver.open(SimpleBackPage.SUBMITED_COMPANY_INFO, args);
        assertEquals("13800000001", text(info.getWindow().getDecorView(), R.id.contactPhone));
        ((EditText) info.findViewById(R.id.companyName)).setText("钱塘酒业有限公司");
        ((EditText) info.findViewById(R.id.legalPerson)).setText("王五");
        ((EditText) info.findViewById(R.id.companyAddress)).setText("杭州市西湖区文三路9号");
        ((EditText) info.findViewById(R.id.licenseId)).setText("91330100MA2ABCDE1X");
        ((EditText) info.findViewById(R.id.legalId)).setText("33010619900101123");
        // A 17-digit legal ID is rejected with a toast and the page stays open; the 18-digit one
        // set next passes.
        info.findViewById(R.id.nextStep).performClick();
        assertEquals("身份证号不符合规则", ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.legalId)).setText("330106199001011234");
        info.findViewById(R.id.nextStep).performClick();
        // A valid form finishes the info page and starts the upload page, which ScreenDriver.next
        // builds from that started intent.
        assertTrue(info.isFinishing());
        SimpleBackActivity upload = ScreenDriver.next(info, SimpleBackActivity.class);
        pick(upload, R.id.uploadCardFront, R.id.cameraIcon1);
        pick(upload, R.id.uploadCardBackGround, R.id.cameraIcon2);
        pick(upload, R.id.uploadLicenseFront, R.id.cameraIcon3);
        upload.findViewById(R.id.submit).performClick();
        waitFor(() -> upload.isFinishing());
        Map<String, Object> sent = Store.find("certifications", "StoreID", "1001");
        // Auditing must be 1 after this submit; the phone and ID number typed on the info page
        // must have been carried through the upload page to the backend.
        assertEquals(1, ((Number) sent.get("Auditing")).intValue());
        assertEquals("13800000001", sent.get("Mobile"));
        assertEquals("330106199001011234", sent.get("BossCardNo"));
        // CardPhote must split into exactly two comma-separated parts.
        assertEquals(2, String.valueOf(sent.get("CardPhote")).split(",").length);
        SimpleBackActivity submitted = ScreenDriver.next(upload, SimpleBackActivity.class);
        assertTrue(submitted.findViewById(R.id.back_home) != null);

        // the state page, as the "me" page opens it
        Bundle state = new Bundle();
        // verify_state 1 is the value the "me" page passes for this state; the page then loads the
        // company from the backend, so the test waits for its text.
        state.putInt("verify_state", 1);
        View page = ScreenDriver.open(SimpleBackPage.VERIFY_STATE, state).getWindow().getDecorView();
        waitFor(() -> texts(page).contains("待审核"));
        assertEquals("钱塘酒业有限公司", text(page, R.id.companyName));
    }

    /** Picks a photo from the gallery for one slot, as a user does, and waits until it is shown. */
    private static void pick(Activity page, int slot, int placeholder) throws Exception {
        // Clicking the slot opens the chooser, whose item 1 starts the gallery pick; the result is
        // fed back and the slot's camera icon hides once the image is set.
        page.findViewById(slot).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(page).getNextStartedActivity();
        // Naming the file after the slot id keeps the three picked photos in separate files.
        File photo = new File(page.getCacheDir(), slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> page.findViewById(placeholder).getVisibility() == View.GONE);
    }
}
