package com.pritalia.peltatec.devinfo.utils;

import androidx.lifecycle.Lifecycle;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.u_2 {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Only ON_START reaches the manager, and onAny calls return at once. When a logger is given,
     * it must accept "onStart" first.
     */
    @Override
    public void a(androidx.lifecycle.l0_2 owner, Lifecycle.Event event, boolean onAny, androidx.lifecycle.z0_2 logger) {
        int hasLogger = 0;
        if (logger != null) {
            hasLogger = 1;
        }
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger == 0 || logger.a("onStart", 1)) {
                this.appOpenManager.onStart();
            }
        }
    }
}
