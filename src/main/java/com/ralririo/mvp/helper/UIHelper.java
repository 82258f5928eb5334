/*
 * Starts SimpleBackActivity to show one SimpleBackPage, passing the page's value and an optional
 * argument Bundle as intent extras. The overloads differ only in what starts the activity: a plain
 * Context, a Context with FLAG_ACTIVITY_NEW_TASK added, or a Fragment or Activity that expects a
 * result under a request code. Every path builds its intent through getSimpleBackIntent, so the
 * extra keys are defined in one place.
 */
package com.ralririo.mvp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;

/**
 * Opens a SimpleBackPage, with its arguments, in the host activity.
 */
public class UIHelper {

    public static void showSimpleBack(Context context, SimpleBackPage page) {
        showSimpleBack(context, page, null);
    }

    public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
        context.startActivity(getSimpleBackIntent(context, page, args));
    }

    /** For a caller that is not an activity (a receiver, the application context). */
    public static void showSimpleBackWithFlag(Context context, SimpleBackPage page) {
        showSimpleBackWithFlag(context, page, null);
    }

    public static void showSimpleBackWithFlag(Context context, SimpleBackPage page, Bundle args) {
        Intent intent = getSimpleBackIntent(context, page, args);
        // Without this flag, calling startActivity from a Context that is not an Activity fails on
        // Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page) {
        showSimpleBackForResult(fragment, requestCode, page, null);
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page, Bundle args) {
        // The intent is built from the fragment's host activity, so the fragment must already be
        // attached. The result arrives in the fragment's own onActivityResult under requestCode.
        fragment.startActivityForResult(getSimpleBackIntent(fragment.getActivity(), page, args), requestCode);
    }

    public static void showSimpleBackForResult(Activity context, int requestCode, SimpleBackPage page, Bundle args) {
        context.startActivityForResult(getSimpleBackIntent(context, page, args), requestCode);
    }

    private static Intent getSimpleBackIntent(Context context, SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // The page is passed as page.getValue(). A null args is stored as a null extra under
        // BUNDLE_KEY_ARGS.
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return intent;
    }
}
