package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.pritalia.peltatec.devinfo.MainApplication
import kotlin.math.hypot

/**
 * Facts about the device that the pages show. The display values are read once at start-up by
 * InitDisplayTask (the init functions, in its order); the GL strings come from the settings.
 */
object DeviceInfo {
    @Suppress("DEPRECATION")
    private val display: Display
        get() = (MainApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    private val configuration: Configuration
        get() = MainApplication.instance.resources.configuration

    val displayMetrics = DisplayMetrics()
    val screenResolution = Point()
    /** One of Configuration.SCREENLAYOUT_SIZE_*. */
    var screenLayoutSize = 0
        private set
    var refreshRate = 0f
        private set
    var diagonalInches = 0.0
        private set
    var hdrTypes = IntArray(0)
        private set
    var densityDpi = 0
        private set
    var displayName = ""
        private set
    var orientation = Configuration.ORIENTATION_UNDEFINED
        private set

    private var glRenderer: String? = null
    private var glVendor: String? = null
    private var gpuVersion: String? = null

    fun initScreenInfo() {
        screenLayoutSize = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    }

    @Suppress("DEPRECATION")
    fun initDisplayMetrics() {
        display.getMetrics(displayMetrics)
    }

    fun initRefreshRate() {
        refreshRate = display.refreshRate
    }

    /** Needs the metrics; reads the full panel size itself, system bars included. */
    @Suppress("DEPRECATION")
    fun initPhysicalSize() {
        val size = Point()
        display.getRealSize(size)
        if (displayMetrics.xdpi > 0 && displayMetrics.ydpi > 0) {
            diagonalInches = hypot(size.x / displayMetrics.xdpi.toDouble(), size.y / displayMetrics.ydpi.toDouble())
        }
    }

    @Suppress("DEPRECATION")
    fun initHdrCapabilities() {
        hdrTypes = display.hdrCapabilities?.supportedHdrTypes ?: IntArray(0)
    }

    fun initDensity() {
        densityDpi = displayMetrics.densityDpi
    }

    @Suppress("DEPRECATION")
    fun initScreenResolution() {
        display.getRealSize(screenResolution)
    }

    fun initDisplayName() {
        displayName = display.name
    }

    fun initOrientation() {
        orientation = configuration.orientation
    }

    fun setGlRenderer(value: String?) {
        glRenderer = value
    }

    fun setGlVendor(value: String?) {
        glVendor = value
    }

    fun setGpuVersion(value: String?) {
        gpuVersion = value
    }

    fun gpuRenderer(): String = glRenderer ?: ""

    fun gpuVendor(): String = glVendor ?: ""

    fun gpuVersion(): String = gpuVersion ?: ""
}
