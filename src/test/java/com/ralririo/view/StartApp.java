/*
 * Plays the launch sequence page by page. Each activity is built, made visible and run until it
 * records a started activity, whose intent then builds the next page; this stops once a
 * MainActivity is reached. Robolectric clock time and short real sleeps are interleaved, so
 * delayed posts and backend replies arriving from other threads both make progress. Screen texts
 * come from a recursive walk that keeps only shown, on-screen, non-empty TextViews. Screenshots
 * are drawn by measuring and laying out the decor view at a fixed size.
 */
package com.ralririo.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralririo.view.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test; surefire's default patterns leave it out): runs the launcher as a returning user
 * would, with the backend replacement started. AppStart waits its 2 s, the advert page follows and counts down, then
 * MainActivity opens. Prints each page that comes to the front and the texts the main screen shows, and writes
 * target/screenshots/splash.png and main.png.
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        // Marks the user as returning, so AppStart skips the first-run guide.
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "is_first_start", false);

        // visible() attaches the window, so views count as shown and get a global visible rect,
        // which collectTexts and the screenshot rely on.
        Activity page = Robolectric.buildActivity(AppStart.class).setup().visible().get();
        System.out.println("resumed: " + page.getClass().getName());
        screenshot(page, "splash");
        // Advances the clock 2 s so the splash's delayed post runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Matches by name suffix, so any activity class whose name ends in MainActivity ends the
        // loop.
        while (!page.getClass().getName().endsWith("MainActivity")) {
            Intent next = null;
            // Up to 400 rounds of 50 ms clock time plus a 10 ms real sleep: 20 s of clock time and
            // at least 4 s of real time per page.
            for (int i = 0; i < 400 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                next = shadowOf(page).getNextStartedActivity();
            }
            if (next == null) {
                // Ends the run with the stuck page's name instead of waiting forever.
                throw new IllegalStateException(page.getClass().getName() + " opened no page");
            }
            // Class.forName on the intent's component turns the recorded intent into a real
            // activity; asSubclass throws ClassCastException when the target is not an Activity.
            page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            System.out.println("resumed: " + page.getClass().getName());
        }
        // 60 rounds of 50 ms each, about 3 s of clock time and 3 s of real sleep.
        for (int i = 0; i < 60; i++) {   // let the tabs' requests come back and show
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // LinkedHashSet keeps first-seen order and drops repeated texts.
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(page.getWindow().getDecorView(), texts);
        System.out.println("texts on screen: " + texts);
        screenshot(page, "main");
    }

    private static void collectTexts(View view, Set<String> texts) {
        // A hidden view, or one with no on-screen area, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 px is the 360dp by 640dp screen at xhdpi's factor of 2, matching the Config
        // qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots on first use, relative to the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
