package com.ralririo.view.ui.youmeng;

import android.app.Activity;

/**
 * Stand-in for the Umeng analytics wrapper: page resume and pause would be counted by the
 * analytics service, which is not part of this build, so both calls do nothing.
 */
public class YouMeng {

    public static void onResum(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
