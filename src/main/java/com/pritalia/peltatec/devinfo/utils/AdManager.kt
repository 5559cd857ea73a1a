package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.pritalia.peltatec.devinfo.MainApplication

/**
 * Loads the app's interstitial and native ads by ad unit (a string resource); a user who is ad
 * free gets none.
 */
object AdManager {

    fun getInstance(): AdManager = this

    /** Loads an interstitial ad and shows it over the activity once it has loaded. */
    fun showFullAd(activity: Activity, adUnit: Int) {
        // Ad-free users: nothing is requested.
        if (MainApplication.instance.isAdFree()) return
        InterstitialAd.load(activity, activity.getString(adUnit), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The activity may have finished while the ad loaded; the ad is then not
                    // shown.
                    if (!activity.isFinishing) interstitialAd.show(activity)
                }
            })
    }

    /** Loads a native ad and hands it over once it has loaded. */
    fun loadNativeAd(adUnit: Int, onLoaded: (NativeAd) -> Unit) {
        val app = MainApplication.instance
        if (app.isAdFree()) return
        // Built on the application context, so a pending load holds no activity. onLoaded can
        // still run after the caller's view is gone.
        AdLoader.Builder(app, app.getString(adUnit))
            .forNativeAd { onLoaded(it) }
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
