/*
 * Calls PhoneLoginPresenter.sendMsgForLogin with a recording view and checks what the view is
 * told, against BackendServer. The presenter reaches the backend asynchronously and reports on the
 * main thread, so send idles the main looper while it waits for two view calls. A registered
 * mobile gets a code stored in Store and a success call; an unknown mobile gets the server's
 * message.
 */
package com.ralririo.view.module.login.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SMS-login code request goes through AppDataRepository's old-API Retrofit to the backend. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginPresenterTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Records closeLoading, showMessage, sendMsgSucces and sendMsgFailed in call order;
     * showLoading is ignored, so each expected list holds two entries.
     */
    private static List<String> send(String mobile) throws InterruptedException {
        final List<String> shown = new ArrayList<String>();
        PhoneLoginPresenter presenter = new PhoneLoginPresenter(new PhoneLoginContract.View() {
            public void showLoading(String msg) {
            }

            public void closeLoading() {
                shown.add("closed");
            }

            public void showMessage(String message) {
                shown.add(message);
            }

            public void sendMsgSucces() {
                shown.add("sent");
            }

            public void sendMsgFailed() {
                shown.add("failed");
            }

            public void setPresenter(PhoneLoginContract.Presenter presenter) {
            }
        });
        presenter.sendMsgForLogin(mobile);
        // Stops after two entries or 400 rounds of 50 ms, about 20 seconds; on a timeout the
        // shorter list is returned and the equality check fails.
        for (int i = 0; i < 400 && shown.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    @Test
    public void registeredMobileGetsACodeOthersTheServerMessage() throws Exception {
        // closeLoading comes before the outcome in both cases.
        assertEquals("[closed, sent]", send("13800000001").toString());
        // The code is stored under the mobile together with the login purpose.
        assertNotNull(Store.smsCode("13800000001", "login"));
        assertEquals("[closed, 该手机号未注册]", send("13912345678").toString());
    }
}
