package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;

import android.widget.EditText;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.module.login.login.LoginActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import org.robolectric.Robolectric;

/** For the account screens' tests: logs in through the login screen and keeps the backend's seed records. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Logs in as the app does, with the password on the login screen. */
    public static LoginActivity logIn(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id_txt)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_txt)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing() && CacheLoginUtil.isLogin());
        return login;
    }

    /** Copies the backend's records of these lists; run() puts them back as they were. */
    public static Runnable keep(String... lists) {
        List<Runnable> restore = new ArrayList<>();
        for (String name : lists) {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Map<String, Object> record : Store.list(name)) {
                Map<String, Object> c = new LinkedHashMap<>(record);
                c.replaceAll((k, v) -> v instanceof List ? new ArrayList<>((List<?>) v) : v);
                copy.add(c);
            }
            restore.add(() -> {
                Store.list(name).clear();
                Store.list(name).addAll(copy);
            });
        }
        return () -> restore.forEach(Runnable::run);
    }
}
