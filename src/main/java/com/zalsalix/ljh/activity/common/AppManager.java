/*
 * Keeps one process-wide stack of open activities so that they can all be closed at once. Callers
 * register each screen with addActivity, and finishActivity or finishAllActivity end screens and
 * drop them from the stack.
 */
package com.zalsalix.ljh.activity.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录打开着的界面，便于一次全部关闭（如被挤下线时）。
 */
public class AppManager {

    /**
     * Static and created lazily by the first addActivity call, so both finish methods skip the
     * stack while it is still null.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 移出记录，还没结束的就结束它
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityStack != null) {
            // The entry is dropped before finishing, and the activity is finished even if it was
            // never registered.
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Entries that are null or already finishing are skipped. The stack is cleared only after
        // the loop, so the loop never removes entries while it iterates.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
