/*
 * Counts activities that have started but not yet stopped, and tells a listener when that count
 * rises from zero to one (foreground) or falls back to zero (background). The start and stop
 * callbacks change the count under the instance lock, so each transition check sees the value its
 * own change produced. The other lifecycle callbacks do nothing.
 */
package com.pritalia.peltatec.devinfo.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityStartStopTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    /**
     * Activities started and not yet stopped. It starts at zero, so the first onActivityStarted
     * triggers onForeground.
     */
    private int activeCount = 0;
    private final ForegroundListener listener;

    public ActivityStartStopTracker(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public void onActivityStarted(Activity activity) {
        synchronized (this) {
            activeCount++;
            // Only the step to exactly one fires onForeground. If a second activity starts while
            // one is already running, the count goes from 1 to 2 and nothing is sent. A null
            // listener just skips notification.
            if (activeCount == 1 && listener != null) {
                listener.onForeground();
            }
        }
    }
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {
        synchronized (this) {
            activeCount--;
            // Only the step to exactly zero fires onBackground, so the first of two stops (2 to 1)
            // stays silent.
            if (activeCount == 0 && listener != null) {
                listener.onBackground();
            }
        }
    }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
