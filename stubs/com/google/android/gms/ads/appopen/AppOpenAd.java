/*
 * Stand-in for play-services-ads (not the library): the app-open ad. The stand-in loads no ad:
 * every load reports "no fill" to the load callback, so no AppOpenAd is ever handed out.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;

public abstract class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
            int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        // Context, unit id, request and orientation are ignored, unlike the library, which uses
        // them to fetch an ad.
        NoFill.report(loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Never shows anything: it reports that the ad could not be shown. */
    public void show(@NonNull Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "The ad can't be shown.", "com.google.android.gms.ads"));
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }
    }
}
