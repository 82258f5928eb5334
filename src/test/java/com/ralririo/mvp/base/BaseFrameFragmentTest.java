package com.ralririo.mvp.base;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralririo.mvp.module.OrderEvaluationFragment;
import com.ralririo.view.R;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page in the frame goes from loading to its content on an answer, or to the error view, which loads again on a tap. */
@RunWith(RobolectricTestRunner.class)
public class BaseFrameFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static Activity evaluation(String orderCode) {
        Bundle args = new Bundle();
        args.putString(OrderEvaluationFragment.ORDER_CODE, orderCode);
        args.putBoolean(OrderEvaluationFragment.SOURCE_TYPE, true);
        return ScreenDriver.open(SimpleBackPage.ORDER_EVALUATION, args);
    }

    private static Callable<Boolean> shown(final Activity page, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(id).isShown();
            }
        };
    }

    @Test
    public void theAnswerReplacesTheLoadingView() throws Exception {
        Activity page = evaluation("B2B20240005");
        waitFor(shown(page, R.id.orderCode));
        assertEquals(View.GONE, page.findViewById(R.id.baseLoadingView).getVisibility());
        assertEquals("B2B20240005", text(page.getWindow().getDecorView(), R.id.orderCode));
        // The page's own header carries its title.
        assertEquals(page.getString(R.string.order_evaluation), text(page.findViewById(R.id.headerLayout), R.id.headerTitle));
    }

    @Test
    public void loadingThenTheErrorViewWhichLoadsAgain() throws Exception {
        Activity page = evaluation("B2B20240004");
        waitFor(shown(page, R.id.baseErrorView));
        assertEquals(View.GONE, page.findViewById(R.id.baseLoadingView).getVisibility());

        page.findViewById(R.id.baseErrorView).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.baseLoadingView).getVisibility());
        waitFor(shown(page, R.id.baseErrorView));
    }
}
