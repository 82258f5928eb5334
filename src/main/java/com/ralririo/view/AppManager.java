/*
 * Tracks activities that register themselves through addActivity in one static stack and finishes
 * them on request. finishActivity removes an activity from the stack before finishing it.
 * toMainActivity walks the stack from the top, finishing each activity until it reaches the main
 * activity, which it finds by class name.
 */
package com.ralririo.view;

import android.app.Activity;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    /** 首页的类名（按名称比较，本类不依赖首页的编译） */
    private static final String MAIN_ACTIVITY = "com.ralririo.view.ui.MainActivity";

    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 回到首页：结束首页之上的所有Activity
     */
    public void toMainActivity() {
        // Example: with [Main, List, Detail] the loop finishes Detail, then List, and stops at
        // Main; if Main is absent, every activity in the stack is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                return;
            }
            finishActivity(activity);
        }
    }
}
