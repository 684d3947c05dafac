/*
 * Holds one shared VelocityTracker. init obtains it only when absent, and release recycles it and
 * clears the field, so a later init obtains a new one.
 */
package rcs.akbd.imservice.keyboard;

import android.content.Context;
import android.view.VelocityTracker;

final class VelocityHolder {

    private static VelocityTracker tracker;

    private VelocityHolder() {
    }

    static VelocityTracker getTracker() {
        return tracker;
    }

    static void init(Context context) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
    }

    static void release() {
        if (tracker != null) {
            tracker.recycle();
            tracker = null;
        }
    }

}
