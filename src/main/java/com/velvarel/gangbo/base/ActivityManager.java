/*
 * Keeps a process-wide registry of open screens. BaseActivity adds each screen in onCreate and
 * removes it in onDestroy, so the last entry is the newest live one. The singleton is created
 * lazily under the class lock, but the list itself has no locking and is only touched from
 * activity lifecycle calls.
 */
package com.velvarel.gangbo.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The live BaseActivity screens of the process, oldest first.
 */
public class ActivityManager {

    private static ActivityManager activityManager;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前（最后创建且未销毁的）Activity
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭该类的所有Activity
     */
    public void destoryActivity(Class<?> cls) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removed through the iterator, because removing from the list directly during
                // this loop would throw ConcurrentModificationException. finish() later leads to
                // removeActivity, which then finds nothing to remove.
                it.remove();
                activity.finish();
            }
        }
    }
}
