/*
 * Sizes anchored adaptive banners and fills native ad layouts from a NativeAd. Both fill functions
 * find views by fixed ids inside the given container. They set the headline, body and
 * call-to-action text, register the asset views on the NativeAdView, and call setNativeAd last.
 * The full variant also fills a MediaView and hides a missing icon with INVISIBLE. The compact
 * variant has no media and uses GONE.
 */
package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.peltatec.pixelcraft.deviceinfo.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Computes the banner width in dp from the container, or from the screen when the container has
 * not been measured yet.
 */
fun Activity.getAdaptiveAdSize(adViewContainer: View): AdSize {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    // Determine the adaptive ad width.
    val density = outMetrics.density
    // The width is 0 before the container has been laid out, which is why the check below exists.
    var adWidthPixels = adViewContainer.width.toFloat()

    if (adWidthPixels == 0f) {
        // If the ad hasn't been laid out, default to the full screen width.
        adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    // Pixels are converted to dp, e.g. 1080 px at density 2.75 gives 392 dp.
    val adWidth = (adWidthPixels / density).toInt()

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

/**
 * Populates the [NativeAdView] inside [adViewContainer] (with media view)
 * with data from this [NativeAd].
 *
 * @param adViewContainer the view holding the ad layout
 */
fun NativeAd.populateFullAdView(adViewContainer: View) {
    val adIcon = adViewContainer.findViewById<ImageView>(R.id.ad_icon)
    val adTitle = adViewContainer.findViewById<TextView>(R.id.ad_title)
    val adBody = adViewContainer.findViewById<TextView>(R.id.ad_description)
    val adTips = adViewContainer.findViewById<TextView>(R.id.ad_tips)
    val adCallToAction = adViewContainer.findViewById<Button>(R.id.ad_button)
    val adMedia = adViewContainer.findViewById<MediaView>(R.id.media_view)
    val adView = adViewContainer.findViewById<NativeAdView>(R.id.native_ad_view)

    // Set the icon.
    if (icon != null) {
        // INVISIBLE keeps the icon's space so the layout does not shift when an ad has no icon.
        icon?.let { adIcon.setImageDrawable(it.drawable) }
        adIcon.visibility = View.VISIBLE
    } else {
        adIcon.visibility = View.INVISIBLE
    }

    adTitle.text = headline
    adBody.text = body
    adCallToAction.text = callToAction

    // setMediaContent is called only when the ad carries media content, so the !! cannot throw
    // here.
    if (mediaContent != null) {
        adMedia.setMediaContent(mediaContent!!)
    }
    // Assign native ad object to the native view.
    adView.callToActionView = adCallToAction
    // Asset views are assigned before setNativeAd so the SDK attaches the ad to views that are
    // already registered.
    adView.iconView = adIcon
    adView.mediaView = adMedia
    adView.setNativeAd(this)
}

/**
 * Same flow as the full view but without media; the body view is registered instead.
 */
fun NativeAd.populateCompactAdView(adViewContainer: View) {
    val adView = adViewContainer.findViewById<NativeAdView>(R.id.native_ad_view)
    val adIcon = adViewContainer.findViewById<ImageView>(R.id.ad_icon)
    val adTitle = adViewContainer.findViewById<TextView>(R.id.ad_title)
    val adBody = adViewContainer.findViewById<TextView>(R.id.ad_description)
    val adTips = adViewContainer.findViewById<TextView>(R.id.ad_tips)
    val adCallToAction = adViewContainer.findViewById<Button>(R.id.ad_button)

    // Set the icon.
    if (icon != null) {
        icon?.let { adIcon.setImageDrawable(it.drawable) }
        adIcon.visibility = View.VISIBLE
    } else {
        // GONE collapses the icon's space in the compact layout instead of leaving a gap.
        adIcon.visibility = View.GONE
    }

    adTitle.text = headline
    adBody.text = body
    adCallToAction.text = callToAction

    // Assign native ad object to the native view.
    adView.callToActionView = adCallToAction
    adView.iconView = adIcon
    adView.bodyView = adBody
    // setNativeAd stays last, after every asset view is assigned.
    adView.setNativeAd(this)
}
