/*
 * Gathers properties of the default display and related system settings into one DeviceScreenInfo
 * value. A single lazily created instance exposes screenInfo, a getter that rebuilds the value
 * from the application context on each read and calls getScreenDiagonalInches for the physical
 * size. The HDR types, supported refresh rates and screen-layout label are reused from
 * DeviceSettings whenever a non-empty string is stored under their keys. Rotation, brightness,
 * timeout, density and configuration flags are read fresh every time.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R
import model.DeviceScreenInfo
import java.util.Locale
import kotlin.math.sqrt

/**
 * Data Display Helper
 */
class DisplayHelper private constructor() {
    fun prepare(context: Context) {}

    /**
     * Divides the real pixel size by the physical dpi on each axis and combines the two sides with
     * Pythagoras. For example, 1080 x 2400 px at 400 dpi gives sides of 2.7 and 6.0 inches; 7.29 +
     * 36 = 43.29, whose root formats as "6.6". An exception leaves the affected side at 0, so a
     * total failure yields "0.0".
     */
    fun getScreenDiagonalInches(activity: Context): String? {
        var width = 0.0
        var height = 0.0
        try {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(DisplayMetrics())
            val widthPixels: Int
            val heightPixels: Int
            val realSize = Point()
            // getRealSize is called through reflection to fill in the full display resolution, not
            // the possibly smaller area that getMetrics reports.
            Display::class.java.getMethod("getRealSize", Point::class.java)
                .invoke(display, realSize)
            widthPixels = realSize.x
            heightPixels = realSize.y
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val x = Math.pow((widthPixels / dm.xdpi).toDouble(), 2.0)
            try {
                val y = Math.pow((heightPixels / dm.ydpi).toDouble(), 2.0)
                height = y
            } catch (e: Exception) {
                e.printStackTrace()
            }
            width = x
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String.format(Locale.US, "%.1f", sqrt(width + height))
    }

    /**
     * Computed on each access from the application context, so it shows the current rotation and
     * brightness.
     */
    val screenInfo: DeviceScreenInfo get() = run {
        val appContext = MainApplication.instance
        val resources = appContext.resources
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION") val wm = appContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION") wm.defaultDisplay.getMetrics(metrics)

        val mWM = wm.defaultDisplay

        // HDR types are stored only when at least one known type was found, so a display without
        // HDR is queried again on every read.
        var hdrType: String? = DeviceSettings.getString("hdrCapabilitiesInfo")
        if (TextUtils.isEmpty(hdrType)) {
            val hdrSb = StringBuilder()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                // A display that reports no HDR capabilities has no HDR types.
                @Suppress("DEPRECATION") val hdrTypes = mWM.hdrCapabilities?.supportedHdrTypes ?: IntArray(0)
                // Only the four listed types produce text, and each is followed by a comma, so
                // HDR10 plus HLG gives "HDR10,HLG,".
                for (type in hdrTypes) {
                    if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        hdrSb.append("Dolby Vision high dynamic,")
                    } else if (type == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                        hdrSb.append("HDR10,")
                    } else if (type == Display.HdrCapabilities.HDR_TYPE_HLG) {
                        hdrSb.append("HLG,")
                    } else if (type == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) {
                        hdrSb.append("HDR10+,")
                    }
                }
            }
            if (hdrSb.isNotEmpty()) {
                // Drops the trailing comma, turning "HDR10,HLG," into "HDR10,HLG".
                hdrType = hdrSb.subSequence(0, hdrSb.length - 1).toString()
                DeviceSettings.putString("hdrCapabilitiesInfo", hdrType)
            }
        }
        val mDisplayName: String = mWM.name
        var rotation = mWM.rotation
        // Maps Surface rotation constants to degree labels; any unexpected value gives an empty
        // string.
        var rotationStr = when (rotation) {
            Surface.ROTATION_0 -> {
                "0°"
            }
            Surface.ROTATION_90 -> {
                "90°"
            }
            Surface.ROTATION_180 -> {
                "180°"
            }
            Surface.ROTATION_270 -> {
                "270°"
            }
            else -> {
                ""
            }
        }

        val displayMetrics = DisplayMetrics()
        mWM.getMetrics(displayMetrics)
        // Height and width below come from this real size, so they follow the current rotation.
        val mRealSize = Point()
        Display::class.java.getMethod("getRealSize", Point::class.java)
            .invoke(mWM, mRealSize)

        val mDisplayHeight: String = appContext.getString(R.string.display_pixel, mRealSize.y)
        val mDisplayWidth: String = appContext.getString(R.string.display_pixel, mRealSize.x)

        val mDensity: String =
            metrics.densityDpi.toString() + " " + appContext.getString(R.string.dpi)
        val nDensity: Double = metrics.density.toDouble()
        val nScaleDensity: Float = metrics.scaledDensity

        var mdpiName = ""
        // Checks the density scale from the highest threshold down, so 2.75 falls in XHDPI and 3.5
        // in XXHDPI. Anything under 0.75 leaves the name empty.
        if (nDensity >= 4.0) {
            mdpiName = "XXXHDPI"
        } else if (nDensity >= 3.0) {
            mdpiName = "XXHDPI"
        } else if (nDensity >= 2.0) {
            mdpiName = "XHDPI"
        } else if (nDensity >= 1.5) {
            mdpiName = "HDPI"
        } else if (nDensity >= 1.0) {
            mdpiName = "MDPI"
        } else if (nDensity >= 0.75) {
            mdpiName = "LDPI"
        }

        // Rounds the current refresh rate to whole hertz, so 59.94 becomes "60 Hz".
        val mFresh = mWM.refreshRate.let { String.format("%.0f Hz", it) }

        // Supported rates are cached like the HDR list: each rate is rounded and the results are
        // comma-joined, so 60 and 120 give "60 Hz,120 Hz". Unlike the HDR list, the result is
        // written back right after it is computed.
        var mFresh2: String? = DeviceSettings.getString("supportRefreshRateInfo")
        if (TextUtils.isEmpty(mFresh2)) {
            val sbFresh = StringBuilder()
            val freshArr = mWM.supportedRefreshRates
            if (freshArr != null) {
                for (f in freshArr) {
                    val freshStr: String = f.let { String.format("%.0f Hz", it) }
                    sbFresh.append(freshStr)
                    sbFresh.append(",")
                }
            }
            if (sbFresh.isNotEmpty()) {
                mFresh2 = sbFresh.subSequence(0, sbFresh.length - 1).toString()
            }
            DeviceSettings.putString("supportRefreshRateInfo", mFresh2!!)
        }

        // Masks the size class out of screenLayout and maps it to a label; an unmatched class
        // keeps the normal-screen label, and the result is cached under screenLayoutSize.
        var mScreenSize = DeviceSettings.getString("screenLayoutSize")
        if (TextUtils.isEmpty(mScreenSize)) {
            val screenLayout = resources.configuration.screenLayout
            val screenSize1 = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            mScreenSize = resources.getString(R.string.normal_screen)
            if (screenSize1 == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                mScreenSize = appContext.resources.getString(R.string.small_screen)
            } else if (screenSize1 == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                mScreenSize = appContext.resources.getString(R.string.normal_screen)
            } else if (screenSize1 == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                mScreenSize = appContext.resources.getString(R.string.large_screen)
            } else if (screenSize1 == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                mScreenSize = resources.getString(R.string.xlarge_screen)
            }
            DeviceSettings.putString("screenLayoutSize", mScreenSize)
        }
        val mTouch = resources.configuration.touchscreen

        val mSmallestWidth = resources.configuration.smallestScreenWidthDp
        var mIsHdr = false
        var mIsWideColor = false
        var ismRound = false
        // These configuration flags are read only from API level O; on older releases all three
        // stay false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mIsHdr = resources.configuration.isScreenHdr
            ismRound = resources.configuration.isScreenRound
            mIsWideColor = resources.configuration.isScreenWideColorGamut
        }
        val ori = resources.configuration.orientation
        // Only portrait and landscape have labels; any other orientation value shows the undefined
        // label.
        var oriMod = resources.getString(R.string.orientation_undefined)
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            oriMod = resources.getString(R.string.orientation_portrait)
        } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            oriMod = resources.getString(R.string.orientation_landscape)
        }

        val mFontScale = resources.configuration.fontScale

        val mScreenSize0: String =
            getScreenDiagonalInches(appContext) + " " + resources.getString(R.string.inches)

        var mSreenBri: String = ""
        var mSreenBriMod: String = ""

        try {
            val nS =
                Settings.System.getInt(appContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // Brightness is stored on a 0 to 255 scale, and integer arithmetic turns 128 into
            // 12800 / 255 = 50 percent.
            val np = nS * 100 / 255
            mSreenBri = np.toString() + "%"
            // The mode setting is read again for each comparison: automatic and manual get labels,
            // and any other value gets an empty string. A missing brightness setting leaves both
            // strings empty, while a missing mode after a successful brightness read keeps the
            // percentage.
            mSreenBriMod = if (Settings.System.getInt(
                    appContext.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE
                ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            ) {
                appContext.getString(R.string.adaptive)
            } else if (Settings.System.getInt(
                    appContext.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE
                ) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            ) {
                appContext.getString(R.string.manual)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Physical dots per inch along each axis, rounded to whole numbers.
        val xdpi = String.format("%.0f", displayMetrics.xdpi) + " dpi"
        val ydpi = String.format("%.0f", displayMetrics.ydpi) + " dpi"
        // The timeout is stored in milliseconds; integer division drops the fraction, e.g. 30000
        // gives "30 seconds". Like brightness, it stays empty when the setting is missing.
        val soutSec: String = try {
            (Settings.System.getInt(
                appContext.contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT
            ) / 1000).toString() + " " + appContext.getString(R.string.seconds)
        } catch (e: Settings.SettingNotFoundException) {
            ""
        }

        // Arguments are positional, so their order must match the DeviceScreenInfo constructor;
        // the raw density, scaled density and font scale are passed as plain number strings.
        DeviceScreenInfo(
            mDisplayName,
            mDisplayHeight,
            mDisplayWidth,
            mScreenSize,
            mScreenSize0,
            oriMod,
            mFresh,
            mFresh2,
            hdrType,
            mSreenBriMod,
            mSreenBri,
            soutSec,
            mdpiName,
            mDensity,
            xdpi,
            ydpi,
            nDensity.toString(),
            nScaleDensity.toString(),
            mFontScale.toString(),
            rotationStr,
            mIsHdr,
            ismRound,
            mIsWideColor
        )
    }

    companion object {
        /**
         * The constructor is private, so this lazily created object is the only instance.
         */
        val instance: DisplayHelper by lazy { DisplayHelper() }
    }

}
