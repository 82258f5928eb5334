package com.ralririo.mvp.module;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;

import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The warehouse list, its filter drawer, a warehouse's detail and booking a visit, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class DepositoryFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void listFilterDetailAndBooking() throws Exception {
        SimpleBackActivity list = ScreenDriver.open(SimpleBackPage.DEPOSITORY, null);
        final View page = list.getWindow().getDecorView();
        final RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerView);
        final RecyclerView filters = (RecyclerView) page.findViewById(R.id.filterFragment).findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 10 && filters.getChildCount() == 3;
            }
        });
        assertEquals("南京玄武云仓", text(rows.getChildAt(0), R.id.depository_name));

        // the drawer: tick "冷库" (type 3) and confirm
        page.findViewById(R.id.filter_contain).performClick();
        ((RecyclerView) filters.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        page.findViewById(R.id.filterFragment).findViewById(R.id.sure).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 2;
            }
        });
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("无锡冷链仓", text(rows.getChildAt(0), R.id.depository_name));

        rows.getChildAt(0).performClick();
        SimpleBackActivity detail = ScreenDriver.next(list, SimpleBackActivity.class);
        final View detailPage = detail.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "无锡冷链仓".equals(text(detailPage, R.id.depository_name));
            }
        });
        assertEquals("江苏省-无锡市梁溪区仓储路4号", text(detailPage, R.id.depository_address));

        detailPage.findViewById(R.id.look_depository).performClick();
        View dialog = ScreenDriver.dialogWith(R.id.need_area).getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.need_area)).setText("600");
        ((EditText) dialog.findViewById(R.id.contact_name)).setText("王五");
        ((EditText) dialog.findViewById(R.id.contact_phone)).setText("13900000003");
        dialog.findViewById(R.id.look_depository).performClick();
        assertEquals("需求面积不能超过可租面积", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.need_area)).setText("300");
        dialog.findViewById(R.id.look_depository).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Store.find("reservations", "phone", "13900000003") != null;
            }
        });
        Map<String, Object> booked = Store.find("reservations", "phone", "13900000003");
        assertEquals("4", booked.get("storage_id"));
        assertEquals("300", booked.get("demand_area"));
    }
}
