package com.ixvafen.helloSchool.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A registry of open activities (main screen, order details, password change). Weak references,
 * so a registered activity that has gone is not kept alive.
 */
public class ActivityUtil {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Cleared and finishing entries are pruned on each add. Adding the same activity twice
        // keeps two entries.
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) it.remove();
        }
        activities.add(new WeakReference<>(activity));
    }
}
