/*
 * Keeps one process-wide stack of live activities. Callers push with addActivity and pop with
 * removeActivity, and finishAllActivity finishes every activity still held and then empties the
 * stack.
 */
package com.pridatec.mclibrary.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 存活Activity的栈
 */
public class AppManager {

    private static final AppManager appManager = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that a removeActivity call reaching the stack during the loop
        // cannot break the iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
