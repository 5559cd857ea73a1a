/*
 * Loads and shows a full-screen app-open ad when the whole app process returns to the foreground.
 * Activity callbacks keep currentActivity and the activity list up to date, and
 * ProcessLifecycleOwner's ON_START calls onStart, which calls showAdIfAvailable. That method
 * either shows the cached ad on an activity whose class name starts with the MainActivity prefix,
 * or calls fetchAd to load one. A loaded ad counts as usable for four hours. Shows are at least 30
 * minutes apart, and none happen when the application reports ad-free. Dismissing an ad clears it
 * and starts the next load.
 */
package com.pritalia.peltatec.devinfo.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.pritalia.peltatec.devinfo.MainApplication;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String TAG = "AppOpenManager";
    /**
     * Static, so every instance shares it. Each constructor call overwrites it from the open_ad
     * string resource.
     */
    private static String adUnitId;
    /**
     * Static flag. It is set when the ad reports being shown and cleared on dismissal. While it is
     * true, showAdIfAvailable only calls fetchAd.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private final MainApplication application;
    /**
     * Epoch milliseconds of the last show call. Starting at 0 means the first eligible show always
     * passes the 30-minute gap check.
     */
    private long lastShowTime = 0;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds when the cached ad finished loading. wasLoadedWithinHours measures the
     * ad's age from this value.
     */
    private long loadTime = 0;
    /**
     * Activities added on creation without duplicates and removed on destruction.
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * Registers for per-activity callbacks and process-wide lifecycle events before reading the ad
     * unit id. ON_START from the process owner is what drives onStart.
     */
    public AppOpenManager(MainApplication main) {
        this.application = main;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adUnitId = main.getString(R.string.open_ad);
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean wasLoadedWithinHours(long j) {
        // Converts hours to milliseconds. With j=4 the limit is 14,400,000 ms, so an ad loaded 3
        // hours (10,800,000 ms) ago still qualifies.
        return new Date().getTime() - this.loadTime < j * 3600000;
    }

    /**
     * Returns early when a fresh ad is already cached or the app is ad-free. Otherwise it requests
     * a new ad. A successful load stores the ad and its time; a failed load changes nothing.
     */
    public void fetchAd() {
        if (isAdAvailable() || MainApplication.Companion.getInstance().isAdFree()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            public void onAdLoaded(AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.loadTime = new Date().getTime();
            }
        };
        AdRequest buildAdRequest = buildAdRequest();
        try {
            AppOpenAd.load(this.application, adUnitId, buildAdRequest, 1, this.loadCallback);
        } catch (Exception e) {
            // Exceptions thrown synchronously by load are printed and swallowed, leaving appOpenAd
            // as it was.
            e.printStackTrace();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (!this.activities.contains(activity)) {
            this.activities.add(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(@NonNull Activity activity) {
        this.activities.remove(activity);
        // Clears currentActivity whenever any activity is destroyed, even one that was not
        // current, until the next start or resume sets it again.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(@NonNull Activity activity) {
        // Resume and start both record the activity, so the show path targets the most recently
        // visible one.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(@NonNull Activity activity) {
    }

    /**
     * Runs when the app process moves to the foreground, not for each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, "onStart:");
    }

    /**
     * False whenever the app is ad-free. Otherwise true only if an ad is cached and it loaded less
     * than 4 hours ago.
     */
    public boolean isAdAvailable() {
        if (MainApplication.Companion.getInstance().isAdFree()) {
            return false;
        }
        return this.appOpenAd != null && wasLoadedWithinHours(4);
    }

    public void showAdIfAvailable() {
        // When an ad is already on screen or none is usable, it starts a load instead, so a later
        // foreground can show it.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(TAG, "Can not show ad.");
            fetchAd();
        } else {
            Activity activity = this.currentActivity;
            Log.d(TAG, "Will show ad." + activity);
            // Shows only on an activity whose class name starts with the MainActivity prefix. With
            // any other activity, or none, it does nothing and keeps the ad cached.
            if (activity != null && activity.getComponentName().getClassName().startsWith("com.pritalia.peltatec.devinfo.MainActivity")) {
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        // On dismissal it drops the used ad, clears the static flag and
                        // immediately loads the next one.
                        AppOpenManager.this.appOpenAd = null;
                        boolean unused = AppOpenManager.isShowingAd = false;
                        AppOpenManager.this.fetchAd();
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show is only logged. The ad stays cached and isShowingAd is
                        // unchanged.
                        Log.d(AppOpenManager.TAG, "onAdFailedToShowFullScreenContent" + adError.getMessage());
                    }

                    public void onAdShowedFullScreenContent() {
                        boolean unused = AppOpenManager.isShowingAd = true;
                    }
                };
                Log.d(TAG, "Show show ad." + this.currentActivity.getClass().toString());
                // The ad-free state is checked again here, because it may have changed since
                // isAdAvailable ran.
                if (!MainApplication.Companion.getInstance().isAdFree()) {
                    this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    // show at most once every 30 minutes
                    if (System.currentTimeMillis() - this.lastShowTime > 1800000) {
                        // Example: the last show was at t and the app returns at t+20 min. The
                        // 1,200,000 ms gap is under 1,800,000, so the ad is skipped but stays
                        // cached for a later foreground.
                        this.appOpenAd.show(this.currentActivity);
                        // The time is recorded as soon as show is called, without waiting for
                        // onAdShowedFullScreenContent.
                        this.lastShowTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }
}
