/*
 * Holds activities in one static list that callers add to and remove from; clearAll finishes every
 * activity still listed.
 */
package com.miriria.base_self_innovate.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that sign-out can close them all.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void clearAll() {
        // Walks a copy, so a removeActivity call made while the loop runs cannot change the list
        // being iterated. Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
