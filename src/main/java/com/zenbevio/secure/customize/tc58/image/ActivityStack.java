/*
 * Keeps a static map of activities keyed by their class's simple name, so closeAll can finish
 * every registered one at once.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class ActivityStack {
    private static final Map<String, Activity> activities = new HashMap<String, Activity>();

    public static final void closeAll() {
        for (String key : activities.keySet()) {
            if (activities.get(key) != null)
                try {
                    activities.get(key).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public static final void register(Activity activity) {
        // A second activity of the same class replaces the first, which closeAll then no longer
        // reaches; null is ignored.
        if (activity != null)
            activities.put(activity.getClass().getSimpleName(), activity);
    }
}
