package com.ralririo.mvp.module;

import static org.junit.Assert.fail;

import com.ralririo.view.cache.CacheLoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import org.robolectric.shadows.ShadowLooper;

/** For the order tests: user 1001 signed in, an order of their own in the backend, waiting for the screen. */
public final class OrderFixture {
    private static int next = 90;

    private OrderFixture() {
    }

    /** Starts the backend and signs user 1001 in, with a session token the backend knows. */
    public static void signIn() {
        BackendServer.start();
        Store.map("tokens").put("orders-test-token", "1001");
        CacheLoginUtil.setToken("orders-test-token");
        CacheLoginUtil.cacheUserId("1001");
    }

    /** A new order of user 1001 in the given status: two of product 1 and one of product 9. */
    public static Map<String, Object> order(int status, int checkWay) {
        Map<String, Object> o = new HashMap<>();
        int id = next++;
        o.put("OrdersID", id);
        o.put("OrdersCode", "T" + System.nanoTime() % 100000000 + id);
        o.put("UserId", 1001);
        o.put("BusinessID", 1);
        o.put("Status", status);
        o.put("CheckWay", checkWay);
        o.put("PayID", checkWay == 1 ? "1" : "17");
        o.put("PostType", 1);
        o.put("AddressId", 1);
        o.put("CreateDate", "2026-12-01 10:00:00");
        List<Object> lines = new ArrayList<>();
        lines.add(line(1, 2));
        lines.add(line(9, 1));
        o.put("Lines", lines);
        Store.list("orders").add(o);
        return o;
    }

    private static Map<String, Object> line(int pid, int number) {
        Map<String, Object> l = new HashMap<>();
        l.put("PID", pid);
        l.put("ProductNumber", number);
        return l;
    }

    /** Lets the io thread answer and the main looper run until the condition holds (at most 8 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 160; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("the screen never got there");
    }
}
