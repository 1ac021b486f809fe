package com.selravel.smartjilin.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The open legacy screens, in the order they were opened. Every SQD screen adds itself in
 * onCreate; screens that have finished are dropped as new ones come in.
 */
public class SQDActivityManager {
    private static SQDActivityManager instance;
    private final List<Activity> activities = new LinkedList<Activity>();

    private SQDActivityManager() {
    }

    public static synchronized SQDActivityManager getInstance() {
        if (instance == null) {
            instance = new SQDActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }
}
