package com.pritalia.peltatec.devinfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.pritalia.peltatec.devinfo.utils.AppOpenManager

/**
 * Starts the app's ads (the app-open ad, which shows when the app comes back to the foreground),
 * and draws views off-screen for the home-screen widgets.
 */
object AdsInitializer {
    /**
     * Null until initialize; it keeps the single manager for the life of the process.
     */
    private var appOpenManager: AppOpenManager? = null

    /** Starts the ads once per process; later calls do nothing. */
    fun initialize(context: Context) {
        if (appOpenManager == null) {
            // The application context must be MainApplication; any other Application class throws
            // ClassCastException here.
            appOpenManager = AppOpenManager(context.applicationContext as MainApplication)
        }
    }

    /** Draws a parentless view, measured to width by height, into a bitmap of that size. */
    fun renderViewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Layout must follow measure, as it reads the measured size; a view without a parent is
        // never laid out otherwise and would draw nothing.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
