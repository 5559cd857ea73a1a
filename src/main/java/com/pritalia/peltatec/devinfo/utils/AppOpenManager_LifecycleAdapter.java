/*
 * Sends lifecycle events to AppOpenManager, calling onStart only for ON_START. Passes flagged
 * onAny return without doing anything.
 */
package com.pritalia.peltatec.devinfo.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int hasLogger = 0;
        // The logger is optional. Without one, the ON_START call happens unconditionally.
        if (logger != null) {
            hasLogger = 1;
        }
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, approveCall decides whether onStart runs for this event,
            // so the same observer method is not called twice for one dispatch.
            if (hasLogger == 0 || logger.approveCall("onStart", 1)) {
                this.appOpenManager.onStart();
            }
        }
    }
}
